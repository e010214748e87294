/*
 * Holds references to the about layout's views, so screen code reaches each one by field instead
 * of looking it up by id. Every field is final and set only in the constructor, so an instance
 * always points at the same views. A new inflation needs a new binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.factor.bouncy.BouncyNestedScrollView;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * View binding of fragment_about.
 */
public final class AboutBinding {
    public final ConstraintLayout root;
    public final ImageView imgDisplay;
    public final LinearLayout layoutPurchase;
    public final RecyclerView recyclerView;
    public final BouncyNestedScrollView scrollView;
    public final ShimmerTextView tvPurchase;
    public final TextView tvTitle;
    public final View viewDisplay;
    public final View viewLine;

    /**
     * Each argument is stored unchanged in the field of the same name. The constructor does no
     * checks, so a null passed in stays null.
     */
    public AboutBinding(ConstraintLayout root, ImageView imgDisplay, LinearLayout layoutPurchase, RecyclerView recyclerView,
            BouncyNestedScrollView scrollView, ShimmerTextView tvPurchase, TextView tvTitle, View viewDisplay, View viewLine) {
        this.root = root;
        this.imgDisplay = imgDisplay;
        this.layoutPurchase = layoutPurchase;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvPurchase = tvPurchase;
        this.tvTitle = tvTitle;
        this.viewDisplay = viewDisplay;
        this.viewLine = viewLine;
    }
}
