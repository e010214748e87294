/*
 * Opens a custom ad's link through an ACTION_VIEW intent from the owning adapter's activity, then
 * adds one to the "clicks" field of the ad's campaign document in the Firestore "campaigns"
 * collection. PresetAdapter2 creates one listener per bound ad view. It passes itself for the
 * activity, the ad for its link and campaign id, and an action type. Every branch of onClick runs
 * the same steps, so the action type does not change the outcome.
 */
package app.gardenex.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorteno.gardenex.model.CustomAd;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public final class AdClickListener implements View.OnClickListener {
    /**
     * PresetAdapter2 passes 0 for the button of a "browse" ad. For ads of other non-activity types
     * it passes 1 for the card and 2 for the button.
     */
    public final int actionType;
    public final PresetAdapter2 owner;
    public final CustomAd ad;

    public AdClickListener(PresetAdapter2 presetAdapter2, CustomAd customAd, int i) {
        this.actionType = i;
        this.owner = presetAdapter2;
        this.ad = customAd;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        CustomAd customAd = this.ad;
        PresetAdapter2 owner = this.owner;
        switch (actionType) {
            case 0: {
                // The activity starts before the Firestore write, so if no app handles the link,
                // the exception skips the write and no click is recorded.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(customAd.getLink()));
                try {
                    owner.activity.startActivity(intent);
                    // Failures of the start or the click write are swallowed, so they never reach
                    // the click handler.
                    FirebaseFirestore.getInstance().collection("campaigns").document(customAd.getCampaign()).update("clicks", FieldValue.increment(1));
                } catch (Exception unused) {
                }
                return;
            }

            case 1: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(customAd.getLink()));
                try {
                    owner.activity.startActivity(intent);
                    FirebaseFirestore.getInstance().collection("campaigns").document(customAd.getCampaign()).update("clicks", FieldValue.increment(1));
                } catch (Exception unused) {
                }
                return;
            }

            // Reached for action type 2 and for any value other than 0 or 1.
            default: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(customAd.getLink()));
                try {
                    owner.activity.startActivity(intent);
                    FirebaseFirestore.getInstance().collection("campaigns").document(customAd.getCampaign()).update("clicks", FieldValue.increment(1));
                } catch (Exception unused) {
                }
                return;
            }
        }
    }
}
