package app.recents;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorteno.gardenex.ui.PremiumActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import customtabs.SessionRequestState;

import n.ActivityMainBinding;
import n.SettingsBinding;

import vb.Intrinsics;

/**
 * One click listener shared by several screens. The action code picks the branch and fixes the
 * runtime type of target, so a constructor call whose target does not match its action fails with
 * ClassCastException on the first click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 opens the purchase screen from the About page. The "source" value records
            // which screen the purchase click came from.
            case 0:
                AboutFragment aboutFragment = (AboutFragment)target;
                int DEFAULT_INDEX = AboutFragment.DEFAULT_INDEX;
                Intrinsics.h(aboutFragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("source", "about_fragment");
                FirebaseAnalytics.getInstance(aboutFragment.L()).a(bundle, "purchase_click");
                Intent premiumIntent = new Intent(aboutFragment.K(), PremiumActivity.class);
                aboutFragment.K().startActivity(premiumIntent);
                break;
            // Action 1 is the retry handler that CategoryFragment.showError installs. The status
            // text changes before loading starts so feedback shows at once.
            case 1:
                CategoryFragment categoryFragment = (CategoryFragment)target;
                int DEFAULT_INDEX1 = CategoryFragment.DEFAULT_INDEX;
                Intrinsics.h(categoryFragment, "this$0");
                SessionRequestState SessionRequestState = categoryFragment.binding;
                if (SessionRequestState == null) {
                    Intrinsics.u("binding");
                    throw null;
                }
                ((TextView) SessionRequestState.sessionId).setText("Loading...");
                categoryFragment.loadPresets();
                SessionRequestState SessionRequestState2 = categoryFragment.binding;
                if (SessionRequestState2 == null) {
                    Intrinsics.u("binding");
                    throw null;
                }
                ((TextView) SessionRequestState2.sessionId).setOnClickListener(null);
                break;
            // Action 2 follows the same retry pattern for CollectionsFragment.
            case 2:
                CollectionsFragment collectionsFragment = (CollectionsFragment)target;
                int DEFAULT_INDEX2 = CollectionsFragment.DEFAULT_INDEX;
                Intrinsics.h(collectionsFragment, "this$0");
                SettingsBinding SettingsBinding = collectionsFragment.binding;
                if (SettingsBinding == null) {
                    Intrinsics.u("binding");
                    throw null;
                }
                ((TextView)SettingsBinding.statusText).setText("Loading");
                collectionsFragment.loadCollections();
                SettingsBinding SettingsBinding2 = collectionsFragment.binding;
                if (SettingsBinding2 == null) {
                    Intrinsics.u("binding");
                    throw null;
                }
                ((TextView)SettingsBinding2.statusText).setOnClickListener(null);
                break;
            // Action 3 asks the system for any image through GET_CONTENT and hands the intent to
            // the launcher in target.
            case 3:
                f.c_2 resultLauncher = (f.c_2)target;
                int DEFAULT_INDEX3 = EditorFragment.DEFAULT_INDEX;
                Intrinsics.h(resultLauncher, "$resultLauncher");
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                resultLauncher.a(intent);
                break;
            // Action 4 is a retry like actions 1 and 2, but it disables the text instead of
            // removing its listener.
            case 4:
                LibraryFragment libraryFragment = (LibraryFragment)target;
                int DEFAULT_INDEX4 = LibraryFragment.DEFAULT_INDEX;
                Intrinsics.h(libraryFragment, "this$0");
                ActivityMainBinding activityMainBinding = libraryFragment.binding;
                if (activityMainBinding == null) {
                    Intrinsics.u("binding");
                    throw null;
                }
                ((TextView) activityMainBinding.retryText).setText("Loading...");
                libraryFragment.loadCategories();
                ActivityMainBinding ActivityMainBinding = libraryFragment.binding;
                if (ActivityMainBinding != null) {
                    ((TextView)ActivityMainBinding.retryText).setEnabled(false);
                    break;
                }

                Intrinsics.u("binding");
                throw null;
            case 5:
                RecentsFragment recentsFragment = (RecentsFragment)target;
                int INITIAL_INDEX = RecentsFragment.INITIAL_INDEX;
                Intrinsics.h(recentsFragment, "this$0");
                ActivityMainBinding ActivityMainBinding2 = recentsFragment.binding;
                if (ActivityMainBinding2 == null) {
                    Intrinsics.u("binding");
                    throw null;
                }
                ((TextView) ActivityMainBinding2.statusText).setText("Loading...");
                recentsFragment.loadPresets();
                ActivityMainBinding ActivityMainBinding3 = recentsFragment.binding;
                if (ActivityMainBinding3 != null) {
                    ((TextView)ActivityMainBinding3.statusText).setOnClickListener(null);
                }
                else {
                    Intrinsics.u("binding");
                    throw null;
                }
                break;
            case 6:
                com.google.android.material.datepicker.l_2 datePicker = (com.google.android.material.datepicker.l_2)target;
                int DEFAULT_INDEX6 = com.google.android.material.datepicker.l_2.f1;
                datePicker.S();
                throw null;
            // Action 7 empties the field's text in place, and only when the field exists.
            case 7:
                x7.d_2 clearableInput = (x7.d_2)target;
                EditText EditText2 = clearableInput.i;
                if(EditText2 != null) {
                    Editable EditText = EditText2.getText();
                    if(EditText != null) {
                        EditText.clear();
                    }

                    clearableInput.q();
                }
                break;
            case 8:
                x7.k_2 layoutRefreshControl = (x7.k_2)target;
                layoutRefreshControl.u();
                break;
            // Any action from 9 upward toggles whether the field text is masked.
            default:
                x7.u_2 passwordToggleController = (x7.u_2)target;
                TextView TextView = passwordToggleController.f;
                if(TextView != null) {
                    // The selection end is read before the transformation is swapped so the cursor
                    // can be put back afterwards. A value of -1 means there was no selection, and
                    // nothing is restored then.
                    int i = TextView.getSelectionEnd();
                    TextView TextView2 = passwordToggleController.f;
                    if(TextView2 != null && TextView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleController.f.setTransformationMethod(null);
                    }
                    else {
                        passwordToggleController.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if(i >= 0) {
                        passwordToggleController.f.setSelection(i);
                    }

                    passwordToggleController.q();
                }
        }
    }
}
