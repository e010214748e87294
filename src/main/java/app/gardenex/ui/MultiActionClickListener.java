/*
 * Click handler whose action code picks one of three paths. Actions 0 and 1 serve "activity"
 * custom ads in PresetAdapter2. They start the class named by the ad's activity string, falling
 * back to MainActivity when it is null or fails to load, then add one to the campaign's clicks in
 * Firestore. Any other action dismisses a dialog and, for codes "1", "2" or "4", starts
 * SplashActivity and finishes the PremiumActivity.
 */
package app.gardenex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dorteno.gardenex.model.CustomAd;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.SplashActivity;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds a PresetAdapter2 for actions 0 and 1 and a Dialog otherwise; onClick casts it by
     * action, so a mismatched type throws ClassCastException.
     */
    public final Object target;
    /**
     * For actions 0 and 1 this is a class name taken from the ad; for other actions it is a code
     * compared with "1", "2" and "4".
     */
    public final String purchaseStatus;
    public final Object payload;

    public MultiActionClickListener(int action, Object target, Object payload, String purchaseStatus) {
        this.action = action;
        this.target = target;
        this.purchaseStatus = purchaseStatus;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        Class<?> activityClass;
        int i = action;
        Object payload = this.payload;
        String purchaseStatus = this.purchaseStatus;
        Object target = this.target;
        switch (i) {
            case 0:
                activityClass = MainActivity.class;
                PresetAdapter2 imgOriginal = (PresetAdapter2) target;
                CustomAd btnAction = (CustomAd) payload;
                Log.d(imgOriginal.logTag, "initializeCustomAd: " + purchaseStatus);
                if (purchaseStatus != null) {
                    try {
                        // Class.forName needs a fully qualified name such as
                        // com.dorteno.gardenex.ui.PremiumActivity; a name that fails to load
                        // leaves MainActivity.
                        activityClass = Class.forName(purchaseStatus);
                    } catch (ClassNotFoundException e) {
                        Log.d(imgOriginal.logTag, "initializeCustomAd: " + e.getMessage());
                    }
                }
                Activity activity = imgOriginal.activity;
                // startActivity sits outside the try, so if it throws, the click is not counted
                // and the exception leaves onClick.
                activity.startActivity(new Intent(imgOriginal.activity, activityClass));
                try {
                    FirebaseFirestore.getInstance().collection("campaigns").document(btnAction.getCampaign()).update("clicks", FieldValue.increment(1));
                } catch (Exception unused) {
                }
                return;
            case 1:
                activityClass = MainActivity.class;
                PresetAdapter2 imgOriginal2 = (PresetAdapter2) target;
                CustomAd btnAction2 = (CustomAd) payload;
                if (purchaseStatus != null) {
                    try {
                        activityClass = Class.forName(purchaseStatus);
                    } catch (ClassNotFoundException unused3) {
                    }
                }
                Activity activity2 = imgOriginal2.activity;
                activity2.startActivity(new Intent(imgOriginal2.activity, activityClass));
                try {
                    FirebaseFirestore.getInstance().collection("campaigns").document(btnAction2.getCampaign()).update("clicks", FieldValue.increment(1));
                } catch (Exception unused2) {
                }
                return;

            default:
                Dialog dialog = (Dialog) target;
                PremiumActivity activity3 = (PremiumActivity) payload;
                dialog.dismiss();
                Intent intent;
                // A switch on a null String throws NullPointerException, so this action needs a
                // non-null code; codes other than these only dismiss the dialog.
                switch (purchaseStatus) {
                    case "1":
                    case "2":
                    case "4":
                        intent = new Intent(activity3, SplashActivity.class);
                        activity3.startActivity(intent);
                        activity3.finish();
                        return;
                    default:
                        return;
                }
        }
    }
}
