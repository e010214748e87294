package android.support.v4.media;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;

/**
 * View binding of dialog_update, the two-button dialog of the main screen (update and exit):
 * b the negative button, c the positive button, e the root, f the description, g the title.
 */
public final class b_2 {
    public final Button b;
    public final Button c;
    public final ConstraintLayout e;
    public final TextView f;
    public final TextView g;

    private b_2(ConstraintLayout root) {
        this.e = root;
        this.b = root.findViewById(R.id.btnDialogNegative);
        this.c = root.findViewById(R.id.btnDialogPositive);
        this.f = root.findViewById(R.id.txtDialogDesc);
        this.g = root.findViewById(R.id.txtDialogTitle);
    }

    public static b_2 a(LayoutInflater inflater) {
        return new b_2((ConstraintLayout) inflater.inflate(R.layout.dialog_update, null, false));
    }
}
