/*
 * Whatever kind it was built with, a click only dismisses the dialog, which removes the dialog's
 * root from its parent.
 */
package app.dialog;

import android.view.View;

/**
 * A dialog button that closes its overlay dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final OverlayDialog dialog;
    public final int kind;

    public DialogDismissListener(OverlayDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
