/*
 * Holds the views of two preset screens in one type, so code such as the download progress
 * callback can reach either of them through a single binding. Each constructor fills the fields
 * its layout has and leaves the rest null. Only the first sets imgAdd, imgDownload, layoutAdd,
 * layoutParent, tabOriginal, tvAdd and txtDownloads. Only the second sets adContainer, imgHelp,
 * layout, layoutShare, tvShare, txtType and viewBannerLine. Code that reads one of these fields
 * must therefore know which constructor built the binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * The view binding of activity_preset and of activity_preset_extra, one constructor each.
 */
public final class PresetExtraBinding {
    /**
     * Fields are not final, so any holder of the binding can replace a view after construction.
     */
    public ConstraintLayout root;
    /**
     * Null unless the second constructor built the binding.
     */
    public FrameLayout adContainer;
    public LinearLayout container;
    public ImageView imgAdd;
    public ImageView imgAfter;
    public ImageView imgBack;
    public ImageView imgBefore;
    /**
     * Set only by the first constructor; the second leaves it null.
     */
    public ImageView imgDownload;
    /**
     * Only the second constructor sets imgHelp, while both set layoutHelp, so after the first
     * constructor the help layout is present but its icon field is null.
     */
    public ImageView imgHelp;
    public ImageView imgPremium;
    public ConstraintLayout layout;
    public ConstraintLayout layoutAction;
    public LinearLayout layoutAdd;
    public LinearLayout layoutHelp;
    public ConstraintLayout layoutParent;
    public ConstraintLayout layoutParentPreset;
    public LinearLayout layoutPremium;
    public LinearLayout layoutShare;
    public ProgressBar progressBar;
    /**
     * Both constructors set this field, which lets the download progress callback update it and
     * tvProgressDownload whichever layout is showing.
     */
    public CircularProgressIndicator progressDownload;
    public LinearLayout progressLayout;
    public RecyclerView recyclerView;
    /**
     * Null after the second constructor.
     */
    public TabLayout tabOriginal;
    public TextView tvAdd;
    public TextView tvPremium;
    public TextView tvProgressDownload;
    public TextView tvShare;
    public TextView txtDownloads;
    public TextView txtName;
    public TextView txtStatus;
    public TextView txtTitle;
    public TextView txtType;
    public View viewBannerLine;
    public View viewBgDownload;

    /**
     * Takes its views in alphabetical name order and stores each one unchecked; many neighbouring
     * parameters share a type, so a swapped argument still compiles.
     */
    public PresetExtraBinding(ConstraintLayout root, LinearLayout container, ImageView imgAdd, ImageView imgAfter, ImageView imgBack,
            ImageView imgBefore, ImageView imgDownload, ImageView imgPremium, ConstraintLayout layoutAction, LinearLayout layoutAdd,
            LinearLayout layoutHelp, ConstraintLayout layoutParent, ConstraintLayout layoutParentPreset, LinearLayout layoutPremium,
            ProgressBar progressBar, CircularProgressIndicator progressDownload, LinearLayout progressLayout,
            RecyclerView recyclerView, TabLayout tabOriginal, TextView tvAdd, TextView tvPremium, TextView tvProgressDownload,
            TextView txtDownloads, TextView txtName, TextView txtStatus, TextView txtTitle, View viewBgDownload) {
        this.root = root;
        this.container = container;
        this.imgAdd = imgAdd;
        this.imgAfter = imgAfter;
        this.imgBack = imgBack;
        this.imgBefore = imgBefore;
        this.imgDownload = imgDownload;
        this.imgPremium = imgPremium;
        this.layoutAction = layoutAction;
        this.layoutAdd = layoutAdd;
        this.layoutHelp = layoutHelp;
        this.layoutParent = layoutParent;
        this.layoutParentPreset = layoutParentPreset;
        this.layoutPremium = layoutPremium;
        this.progressBar = progressBar;
        this.progressDownload = progressDownload;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.tabOriginal = tabOriginal;
        this.tvAdd = tvAdd;
        this.tvPremium = tvPremium;
        this.tvProgressDownload = tvProgressDownload;
        this.txtDownloads = txtDownloads;
        this.txtName = txtName;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
        this.viewBgDownload = viewBgDownload;
    }

    /**
     * Its second parameter is a FrameLayout where the first constructor's is a LinearLayout, and
     * that type difference is what lets the compiler tell the two constructors apart.
     */
    public PresetExtraBinding(ConstraintLayout root, FrameLayout adContainer, LinearLayout container, ImageView imgAfter,
            ImageView imgBack, ImageView imgBefore, ImageView imgHelp, ImageView imgPremium, ConstraintLayout layout,
            ConstraintLayout layoutAction, LinearLayout layoutHelp, ConstraintLayout layoutParentPreset, LinearLayout layoutPremium,
            LinearLayout layoutShare, ProgressBar progressBar, CircularProgressIndicator progressDownload, LinearLayout progressLayout,
            RecyclerView recyclerView, TextView tvPremium, TextView tvProgressDownload, TextView tvShare, TextView txtName,
            TextView txtStatus, TextView txtTitle, TextView txtType, View viewBannerLine, View viewBgDownload) {
        this.root = root;
        this.adContainer = adContainer;
        this.container = container;
        this.imgAfter = imgAfter;
        this.imgBack = imgBack;
        this.imgBefore = imgBefore;
        this.imgHelp = imgHelp;
        this.imgPremium = imgPremium;
        this.layout = layout;
        this.layoutAction = layoutAction;
        this.layoutHelp = layoutHelp;
        this.layoutParentPreset = layoutParentPreset;
        this.layoutPremium = layoutPremium;
        this.layoutShare = layoutShare;
        this.progressBar = progressBar;
        this.progressDownload = progressDownload;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.tvPremium = tvPremium;
        this.tvProgressDownload = tvProgressDownload;
        this.tvShare = tvShare;
        this.txtName = txtName;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
        this.viewBannerLine = viewBannerLine;
        this.viewBgDownload = viewBgDownload;
    }
}
