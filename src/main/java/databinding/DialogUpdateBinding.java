/*
 * Inflates the update dialog's layout and exposes its title, description and two buttons; callers
 * use inflate and then place root in a dialog.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;

/**
 * View binding of dialog_update, the two-button dialog of the main screen (update and exit).
 */
public final class DialogUpdateBinding {
    public final Button btnDialogNegative;
    public final Button btnDialogPositive;
    public final ConstraintLayout root;
    public final TextView txtDialogDesc;
    public final TextView txtDialogTitle;

    /**
     * Each child is found by id under root, so an id missing from the layout leaves its field null
     * instead of failing here.
     */
    private DialogUpdateBinding(ConstraintLayout root) {
        this.root = root;
        this.btnDialogNegative = root.findViewById(R.id.btnDialogNegative);
        this.btnDialogPositive = root.findViewById(R.id.btnDialogPositive);
        this.txtDialogDesc = root.findViewById(R.id.txtDialogDesc);
        this.txtDialogTitle = root.findViewById(R.id.txtDialogTitle);
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and without attaching leaves root detached, so the caller must
        // add it to the dialog; the cast fails if the layout's root is not a ConstraintLayout.
        return new DialogUpdateBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_update, null, false));
    }
}
