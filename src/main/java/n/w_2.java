package n;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of item_filter: a the root, b imgThumb, c layoutThumb, d progressThumb, e tvName,
 * f viewIndicator.
 */
public final class w_2 {
    public final ConstraintLayout a;
    public final ImageView b;
    public final ConstraintLayout c;
    public final CircularProgressIndicator d;
    public final TextView e;
    public final View f;

    public w_2(ConstraintLayout a, ImageView b, ConstraintLayout c, CircularProgressIndicator d, TextView e, View f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
