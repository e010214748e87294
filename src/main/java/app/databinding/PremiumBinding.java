package app.databinding;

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
 * The merged view binding of activity_editor (kind 1, as databinding.ScreenBinding),
 * activity_premium (kind 2, as databinding.PremiumBinding) and fragment_editor (kind 3). Some
 * views are also reached under the second names their readers use (progressIndicator,
 * statusText, ...).
 */
public class PremiumBinding {
    public final int kind;
    public ConstraintLayout root;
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
    public LinearLayout layoutEditor;
    public BouncyNestedScrollView scrollView;
    public TextView tvHeader;
    public View viewLine;
    // activity_editor under its readers' names
    public CircularProgressIndicator progressIndicator;
    public CircularProgressIndicator progressImage;
    public TabLayout tabLayout;
    public ImageView imageView;
    public TextView txtFilterError;
    public CircularProgressIndicator progressFilters;
    public BouncyRecyclerView rvFilters;
    public TextView txtImageError;
    // activity_premium under its readers' names
    public TextView statusText;
    public ProgressBar progressBar;
    public ConstraintLayout purchaseButton;
    public ImageView purchaseIcon;
    public ShimmerTextView purchaseText;

    public PremiumBinding(ConstraintLayout root, FrameLayout adContainer, ImageView imgAfter, ImageView imgBack, ImageView imgBefore,
            ImageView imgSave, ConstraintLayout layoutAction, ConstraintLayout layoutEdit, LinearLayout layoutSave,
            CircularProgressIndicator progressFilter, CircularProgressIndicator progressImg, BouncyRecyclerView recyclerView,
            TabLayout tabOriginal, TextView tvFilterStatus, TextView tvSave, TextView tvStatus, TextView txtTitle,
            View viewBannerLine, int kind) {
        this.kind = kind;
        this.root = root;
        this.adContainer = adContainer;
        this.imgAfter = this.imageView = imgAfter;
        this.imgBack = imgBack;
        this.imgBefore = imgBefore;
        this.imgSave = imgSave;
        this.layoutAction = layoutAction;
        this.layoutEdit = layoutEdit;
        this.layoutSave = layoutSave;
        this.progressFilter = this.progressFilters = progressFilter;
        this.progressImg = this.progressIndicator = this.progressImage = progressImg;
        this.recyclerView = this.rvFilters = recyclerView;
        this.tabOriginal = this.tabLayout = tabOriginal;
        this.tvFilterStatus = this.txtFilterError = tvFilterStatus;
        this.tvSave = tvSave;
        this.tvStatus = this.txtImageError = tvStatus;
        this.txtTitle = txtTitle;
        this.viewBannerLine = viewBannerLine;
    }

    public PremiumBinding(ConstraintLayout root, ImageView img1, ImageView img2, ImageView img3, ImageView img4,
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
        this.imgPurchase = this.purchaseIcon = imgPurchase;
        this.imgTitle = imgTitle;
        this.layoutPurchase = this.purchaseButton = layoutPurchase;
        this.progressLoad = this.progressBar = progressLoad;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvPurchase = this.purchaseText = tvPurchase;
        this.tvStatus = this.statusText = tvStatus;
        this.tvTitle = tvTitle;
        this.viewDisplay = viewDisplay;
    }

    public PremiumBinding(ConstraintLayout root, ImageView img1, ImageView img2, ImageView img3, ImageView img4,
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
