/*
 * Cancels and then dismisses the dialog it was built with whenever the attached view is clicked.
 */
package com.dorteno.gardenex;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
        this.dialog.dismiss();
    }
}
