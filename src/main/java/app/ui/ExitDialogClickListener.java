/*
 * Click handler for buttons of MainActivity's overlay dialogs, whose behaviour is chosen by which
 * constructor built it. Kind 0 closes the dialog and then runs the activity's back navigation, as
 * an exit confirmation. Kind 1 opens the app's store listing, first closing the dialog unless the
 * configured update is forced.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorteno.gardenex.ui.MainActivity;

import app.dialog.OverlayDialog;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final OverlayDialog dialog;
    public final MainActivity mainActivity;

    /**
     * The argument order (dialog, activity) selects kind 0, and the reversed order in the next
     * constructor selects kind 1.
     */
    public ExitDialogClickListener(OverlayDialog dialog, MainActivity mainActivity) {
        this.kind = 0;
        this.dialog = dialog;
        this.mainActivity = mainActivity;
    }

    public ExitDialogClickListener(MainActivity mainActivity, OverlayDialog dialog) {
        this.kind = 1;
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        OverlayDialog dialog = this.dialog;
        MainActivity mainActivity = this.mainActivity;
        switch (i) {
            case 0:
                dialog.dismiss();
                mainActivity.onBackPressed();
                return;
            default:
                // A forced update keeps the dialog open.
                if (!mainActivity.getConfigViewModel().repository.getUpdate().isForceShow) {
                    dialog.dismiss();
                }
                mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.dorteno.gardenex")));
                return;
        }
    }
}
