// Library bodies of the merged click listener ClickDispatcher (Material date picker and text
// field end icons, cases 6 and up); the app cases stay in src/main/java/app/recents/ClickDispatcher.java.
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
    /**
     * Cases 6, 7 and 8 each expect one target type. Every other value falls to the default branch,
     * which expects a password-toggle target.
     */
    public final int action;
    public final Object target;

    /**
     * Target comes first, then the action. Nothing is checked here, so a mismatched pair surfaces
     * only on the first click.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 6:
                com.google.android.material.datepicker.l_2 datePicker = (com.google.android.material.datepicker.l_2)target;
                datePicker.S();
                throw null;
            // Action 7 empties the field's text in place, and only when the field exists.
            case 7:
                x7.d_2 clearableInput = (x7.d_2)target;
                EditText editText = clearableInput.i;
                if(editText != null) {
                    Editable text = editText.getText();
                    if(text != null) {
                        text.clear();
                    }

                    // q() runs whenever the field exists, including when getText returned null and
                    // nothing was cleared.
                    clearableInput.q();
                }
                break;
            case 8:
                // Action 8 only delegates to u() on its target, and no view state is read or
                // changed here.
                x7.k_2 layoutRefreshControl = (x7.k_2)target;
                layoutRefreshControl.u();
                break;
            // Any action from 9 upward toggles whether the field text is masked.
            default:
                x7.u_2 passwordToggleController = (x7.u_2)target;
                TextView field = passwordToggleController.f;
                if(field != null) {
                    // The selection end is read before the transformation is swapped so the cursor
                    // can be put back afterwards. A value of -1 means there was no selection, and
                    // nothing is restored then.
                    int selectionEnd = field.getSelectionEnd();
                    TextView currentField = passwordToggleController.f;
                    // A field currently masked by PasswordTransformationMethod is unmasked by
                    // setting null. Any other transformation, including none, is replaced with the
                    // shared masking instance, so successive clicks alternate between the two
                    // states.
                    if(currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleController.f.setTransformationMethod(null);
                    }
                    else {
                        passwordToggleController.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if(selectionEnd >= 0) {
                        passwordToggleController.f.setSelection(selectionEnd);
                    }

                    // q() runs after both the swap and the cursor restore, so it sees the field in
                    // its final state. Example: selection end 5 before a click leaves the cursor
                    // at 5 after it.
                    passwordToggleController.q();
                }
        }
    }
}
