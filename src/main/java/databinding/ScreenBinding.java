/*
 * Holds the views of three screens in one class, with kind telling which screen the binding came
 * from. Each of the three constructors fills the fields of its own layout and leaves the others
 * null, so a reader must check kind, or know the caller, before using a field outside that set.
 * Some fields are shared: tvStatus by the first two constructors, and img1 to img4, imgDisplay,
 * imgTitle, tv1 to tv4, tvPurchase, tvTitle and viewDisplay by the last two.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.factor.bouncy.BouncyNestedScrollView;
import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * The merged view binding of activity_editor (kind 1, as ActivityEditorBinding), activity_premium
 * (kind 2, as ActivityPremiumBinding) and fragment_editor (kind 3).
 */
public class ScreenBinding {
    /**
     * The only final field. It is stored exactly as passed and never checked against the
     * constructor used, so a caller passing the wrong number makes kind-based branches read null
     * views.
     */
    public final int kind;
    /**
     * The view fields are not final and can be reassigned after construction.
     */
    public ConstraintLayout root;
    /**
     * From this field through viewBannerLine, every field except tvStatus is set only by the first
     * constructor.
     */
    public FrameLayout adContainer;
    public ImageView imgAfter;
    public ImageView imgBack;
    public ImageView imgBefore;
    public ImageView imgSave;
    public ConstraintLayout layoutAction;
    public ConstraintLayout layoutEdit;
    public LinearLayout layoutSave;
    public CircularProgressIndicator progressFilter;
    public CircularProgressIndicator progressImg;
    public BouncyRecyclerView recyclerView;
    public TabLayout tabOriginal;
    public TextView tvFilterStatus;
    public TextView tvSave;
    public TextView tvStatus;
    public TextView txtTitle;
    public View viewBannerLine;
    /**
     * The second constructor sets every field from img1 through viewDisplay; imgPurchase,
     * layoutPurchase and progressLoad are set by it alone.
     */
    public ImageView img1;
    public ImageView img2;
    public ImageView img3;
    public ImageView img4;
    public ImageView imgDisplay;
    public ImageView imgPurchase;
    public ImageView imgTitle;
    public ConstraintLayout layoutPurchase;
    public ProgressBar progressLoad;
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public TextView tv4;
    public ShimmerTextView tvPurchase;
    public TextView tvTitle;
    public View viewDisplay;
    /**
     * These four fields are set only by the third constructor.
     */
    public LinearLayout layoutEditor;
    public BouncyNestedScrollView scrollView;
    public TextView tvHeader;
    public View viewLine;

    /**
     * All three constructors take nineteen parameters ending with kind, and the compiler picks one
     * by parameter types. A call whose distinguishing arguments are all null literals is therefore
     * ambiguous and needs casts.
     */
    public ScreenBinding(ConstraintLayout root, FrameLayout adContainer, ImageView imgAfter, ImageView imgBack, ImageView imgBefore,
            ImageView imgSave, ConstraintLayout layoutAction, ConstraintLayout layoutEdit, LinearLayout layoutSave,
            CircularProgressIndicator progressFilter, CircularProgressIndicator progressImg, BouncyRecyclerView recyclerView,
            TabLayout tabOriginal, TextView tvFilterStatus, TextView tvSave, TextView tvStatus, TextView txtTitle,
            View viewBannerLine, int kind) {
        this.kind = kind;
        this.root = root;
        this.adContainer = adContainer;
        this.imgAfter = imgAfter;
        this.imgBack = imgBack;
        this.imgBefore = imgBefore;
        this.imgSave = imgSave;
        this.layoutAction = layoutAction;
        this.layoutEdit = layoutEdit;
        this.layoutSave = layoutSave;
        this.progressFilter = progressFilter;
        this.progressImg = progressImg;
        this.recyclerView = recyclerView;
        this.tabOriginal = tabOriginal;
        this.tvFilterStatus = tvFilterStatus;
        this.tvSave = tvSave;
        this.tvStatus = tvStatus;
        this.txtTitle = txtTitle;
        this.viewBannerLine = viewBannerLine;
    }

    /**
     * Differs from the third constructor first at the eighth parameter (ImageView imgTitle here,
     * LinearLayout layoutEditor there), although both begin with root, img1 to img4 and
     * imgDisplay.
     */
    public ScreenBinding(ConstraintLayout root, ImageView img1, ImageView img2, ImageView img3, ImageView img4,
            ImageView imgDisplay, ImageView imgPurchase, ImageView imgTitle, ConstraintLayout layoutPurchase,
            ProgressBar progressLoad, TextView tv1, TextView tv2, TextView tv3, TextView tv4, ShimmerTextView tvPurchase,
            TextView tvStatus, TextView tvTitle, View viewDisplay, int kind) {
        this.kind = kind;
        this.root = root;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.imgDisplay = imgDisplay;
        this.imgPurchase = imgPurchase;
        this.imgTitle = imgTitle;
        this.layoutPurchase = layoutPurchase;
        this.progressLoad = progressLoad;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvPurchase = tvPurchase;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.viewDisplay = viewDisplay;
    }

    /**
     * Leaves every field set only by the first or second constructor null, including tvStatus, so
     * a kind 3 binding has no status view.
     */
    public ScreenBinding(ConstraintLayout root, ImageView img1, ImageView img2, ImageView img3, ImageView img4,
            ImageView imgDisplay, ImageView imgTitle, LinearLayout layoutEditor, BouncyNestedScrollView scrollView,
            TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvHeader, ShimmerTextView tvPurchase,
            TextView tvTitle, View viewDisplay, View viewLine, int kind) {
        this.kind = kind;
        this.root = root;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.imgDisplay = imgDisplay;
        this.imgTitle = imgTitle;
        this.layoutEditor = layoutEditor;
        this.scrollView = scrollView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvHeader = tvHeader;
        this.tvPurchase = tvPurchase;
        this.tvTitle = tvTitle;
        this.viewDisplay = viewDisplay;
        this.viewLine = viewLine;
    }
}
