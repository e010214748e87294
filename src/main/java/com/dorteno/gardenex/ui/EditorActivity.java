package com.dorteno.gardenex.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;
import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import d5.i_2;
import d5.k_2;

import databinding.ScreenBinding;

import app.core2.g0_2;

import livedata.LiveDataExtensions;

import app.callback.c0_2;

import n2.h0_2;

import premium.PremiumChecker;

import app.ui.AdBannerLayoutListener;
import app.ui.AdCallback;
import app.ui.BannerImpressionListener;
import app.ui.ClickActionListener;
import app.ui.EditorStateObserver;
import app.ui.FilterApplier;
import app.ui.InjectableActivity;

import app.util.DisplayUtils;

import viewmodels.AdViewModel;
import app.ads2.BitmapLoader;
import app.ads2.BitmapViewModel;
import app.ads2.LoadFiltersLambda;

import vb.d_2;

/**
 * Editor screen for the image passed in the "imgUri" extra. The view binding is built by hand in
 * onCreate, and only non-premium users get the adView view inside adContainer.
 */
public final class EditorActivity extends InjectableActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ScreenBinding binding;
    public i_2 adView;
    public AdViewModel adViewModel;
    public Uri imgUri;
    public boolean premiumUser;
    public final FilterApplier helper = new FilterApplier(this);
    public BitmapViewModel viewModel;

    public EditorActivity() {
        super(1);
    }

    /**
     * Never returns null: an unset field goes to d_2.u with the field name, and the following
     * throw null raises a NullPointerException.
     */
    public final AdViewModel getAdViewModel() {
        AdViewModel model = this.adViewModel;
        if (model != null) {
            return model;
        }
        d_2.u("adViewModel");
        throw null;
    }

    public final BitmapViewModel getViewModel() {
        BitmapViewModel model = this.viewModel;
        if (model != null) {
            return model;
        }
        d_2.u("viewModel");
        throw null;
    }

    /**
     * Loads the image and the filters, wires the header and save clicks, then either sets up
     * adView or hides the banner slot. It needs binding and viewModel to be set already, or the
     * checks below throw.
     */
    public final void initContent() {
        Uri uri = (Uri) getIntent().getParcelableExtra("imgUri");
        if (uri != null) {
            this.imgUri = uri;
        } else {
            onBackPressed();
        }
        // The same string serves as the event name and as the content_type value.
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "select_image");
        FirebaseAnalytics.getInstance(this).a(bundle, "select_image");
        ScreenBinding editBinding = this.binding;
        if (editBinding == null) {
            d_2.u("binding");
            throw null;
        }
        ((ConstraintLayout) editBinding.layoutEdit).setClipToOutline(true);
        BitmapViewModel model = getViewModel();
        Uri imageUri = this.imgUri;
        if (imageUri == null) {
            d_2.u("imgUri");
            throw null;
        }
        c0_2.e(h0_2.t(model), g0_2.b, new BitmapLoader(model, this, imageUri, null), 2);
        // EditorStateObserver takes mode 1 for imageState here and mode 0 for filterState in
        // startFilterLoading.
        LiveDataExtensions.observe(model.states.imageState, this, new EditorStateObserver(this, 1));
        ScreenBinding backBinding = this.binding;
        if (backBinding == null) {
            d_2.u("binding");
            throw null;
        }
        ((ImageView) backBinding.imgBack).setOnClickListener(new ClickActionListener(this, 0));
        ScreenBinding titleBinding = this.binding;
        if (titleBinding == null) {
            d_2.u("binding");
            throw null;
        }
        ((TextView) titleBinding.txtTitle).setOnClickListener(new ClickActionListener(this, 1));
        ScreenBinding saveBinding = this.binding;
        if (saveBinding == null) {
            d_2.u("binding");
            throw null;
        }
        ((LinearLayout) saveBinding.layoutSave).setOnClickListener(new ClickActionListener(this, 2));
        // Filter loading starts before the premium check, so it runs for every user.
        startFilterLoading();
        // Called only for its null check, so a missing adViewModel fails here and not halfway
        // through the banner setup.
        getAdViewModel();
        if (!PremiumChecker.isPremium()) {
            i_2 banner = this.adView = new i_2(this);
            ScreenBinding containerBinding = this.binding;
            if (containerBinding == null) {
                d_2.u("binding");
                throw null;
            }
            ((FrameLayout) containerBinding.adContainer).addView(banner);
            k_2 bannerView = this.adView;
            if (bannerView == null) {
                d_2.u("adView");
                throw null;
            }
            bannerView.setAdListener(new BannerImpressionListener(1));
            ScreenBinding heightBinding = this.binding;
            if (heightBinding == null) {
                d_2.u("binding");
                throw null;
            }
            ((FrameLayout) heightBinding.adContainer).getLayoutParams().height = DisplayUtils.buildWindowSizeClass(this).getBannerHeight(this);
            ScreenBinding layoutBinding = this.binding;
            if (layoutBinding == null) {
                d_2.u("binding");
                throw null;
            }
            ((FrameLayout) layoutBinding.adContainer).getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 1));
        } else {
            // Premium users get no banner, so its slot is hidden.
            ScreenBinding lineBinding = this.binding;
            if (lineBinding == null) {
                d_2.u("binding");
                throw null;
            }
            ((View) lineBinding.viewBannerLine).setVisibility(8);
            ScreenBinding containerBinding = this.binding;
            if (containerBinding == null) {
                d_2.u("binding");
                throw null;
            }
            ((FrameLayout) containerBinding.adContainer).setVisibility(8);
        }
        getAdViewModel().premiumUser = false;
    }

    /**
     * Shows the status text and spinner (0 is View.VISIBLE), then starts LoadFiltersLambda the
     * same way the image load is started. Each call adds one more observer to filterState.
     */
    public final void startFilterLoading() {
        ScreenBinding statusBinding = this.binding;
        if (statusBinding == null) {
            d_2.u("binding");
            throw null;
        }
        ((TextView) statusBinding.tvFilterStatus).setVisibility(0);
        ScreenBinding progressBinding = this.binding;
        if (progressBinding == null) {
            d_2.u("binding");
            throw null;
        }
        ((CircularProgressIndicator) progressBinding.progressFilter).setVisibility(0);
        BitmapViewModel model = getViewModel();
        c0_2.e(h0_2.t(model), g0_2.b, new LoadFiltersLambda(model, null), 2);
        LiveDataExtensions.observe(model.states.filterState, this, new EditorStateObserver(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the inflate below, because the inflater resolves attributes from the
        // activity theme.
        setTheme(R.style.AppTheme);
        View view = getLayoutInflater().inflate(R.layout.activity_editor, null, false);
        // missingId always holds the id being looked up. When a lookup yields null, the nested ifs
        // fall through to the exception at the end, which names that id.
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) h0_2.m(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.imgAfter;
            ImageView imgAfter = (ImageView) h0_2.m(view, R.id.imgAfter);
            if (imgAfter != null) {
                missingId = R.id.imgBack;
                ImageView imgBack = (ImageView) h0_2.m(view, R.id.imgBack);
                if (imgBack != null) {
                    missingId = R.id.imgBefore;
                    ImageView imgBefore = (ImageView) h0_2.m(view, R.id.imgBefore);
                    if (imgBefore != null) {
                        missingId = R.id.imgSave;
                        ImageView imgSave = (ImageView) h0_2.m(view, R.id.imgSave);
                        if (imgSave != null) {
                            missingId = R.id.layoutAction;
                            ConstraintLayout layoutAction = (ConstraintLayout) h0_2.m(view, R.id.layoutAction);
                            if (layoutAction != null) {
                                missingId = R.id.layoutEdit;
                                ConstraintLayout layoutEdit = (ConstraintLayout) h0_2.m(view, R.id.layoutEdit);
                                if (layoutEdit != null) {
                                    missingId = R.id.layoutSave;
                                    LinearLayout layoutSave = (LinearLayout) h0_2.m(view, R.id.layoutSave);
                                    if (layoutSave != null) {
                                        missingId = R.id.progressFilter;
                                        CircularProgressIndicator progressFilter = (CircularProgressIndicator) h0_2.m(view, R.id.progressFilter);
                                        if (progressFilter != null) {
                                            missingId = R.id.progressImg;
                                            CircularProgressIndicator progressImg = (CircularProgressIndicator) h0_2.m(view, R.id.progressImg);
                                            if (progressImg != null) {
                                                missingId = R.id.recyclerView;
                                                BouncyRecyclerView recyclerView = (BouncyRecyclerView) h0_2.m(view, R.id.recyclerView);
                                                if (recyclerView != null) {
                                                    missingId = R.id.tabOriginal;
                                                    TabLayout tabOriginal = (TabLayout) h0_2.m(view, R.id.tabOriginal);
                                                    if (tabOriginal != null) {
                                                        missingId = R.id.tvFilterStatus;
                                                        TextView tvFilterStatus = (TextView) h0_2.m(view, R.id.tvFilterStatus);
                                                        if (tvFilterStatus != null) {
                                                            missingId = R.id.tvSave;
                                                            TextView tvSave = (TextView) h0_2.m(view, R.id.tvSave);
                                                            if (tvSave != null) {
                                                                missingId = R.id.tvStatus;
                                                                TextView tvStatus = (TextView) h0_2.m(view, R.id.tvStatus);
                                                                if (tvStatus != null) {
                                                                    missingId = R.id.txtTitle;
                                                                    TextView txtTitle = (TextView) h0_2.m(view, R.id.txtTitle);
                                                                    if (txtTitle != null) {
                                                                        missingId = R.id.viewBannerLine;
                                                                        View viewBannerLine = h0_2.m(view, R.id.viewBannerLine);
                                                                        if (viewBannerLine != null) {
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            // binding must be assigned before initContent runs,
                                                                            // since every step there reads it.
                                                                            this.binding = new ScreenBinding(root, adContainer, imgAfter, imgBack,
                                                                                    imgBefore, imgSave, layoutAction, layoutEdit, layoutSave,
                                                                                    progressFilter, progressImg, recyclerView, tabOriginal,
                                                                                    tvFilterStatus, tvSave, tvStatus, txtTitle, viewBannerLine, 1);
                                                                            setContentView(root);
                                                                            FirebaseAnalytics.getInstance(this);
                                                                            ScreenBinding created = this.binding;
                                                                            if (created == null) {
                                                                                d_2.u("binding");
                                                                                throw null;
                                                                            }
                                                                            ((FrameLayout) created.adContainer).getLayoutParams().height = DisplayUtils.buildWindowSizeClass(this).getBannerHeight(this);
                                                                            getAdViewModel();
                                                                            // A ready interstitial is shown first; the content loads afterwards.
                                                                            if (!PremiumChecker.isPremium() && getAdViewModel().hasLoadedAd()) {
                                                                                // The listener is attached before releaseAd so
                                                                                // AdCallback mode 0 is in place when the ad reacts.
                                                                                // initContent is not called on this branch.
                                                                                getAdViewModel().setAdListener(new AdCallback(this, 0));
                                                                                getAdViewModel().releaseAd(this);
                                                                            } else {
                                                                                initContent();
                                                                            }
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:type/entry" name, so the message shows which
        // view the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            i_2 banner = this.adView;
            if (banner != null) {
                banner.removeAllViews();
                i_2 bannerToDestroy = this.adView;
                if (bannerToDestroy != null) {
                    bannerToDestroy.a();
                } else {
                    d_2.u("adView");
                    throw null;
                }
            } else {
                d_2.u("adView");
                throw null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onPause() {
        i_2 banner = this.adView;
        if (banner != null) {
            if (banner != null) {
                banner.c();
            } else {
                d_2.u("adView");
                throw null;
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        i_2 banner = this.adView;
        if (banner != null) {
            if (banner != null) {
                banner.d();
            } else {
                d_2.u("adView");
                throw null;
            }
        }
        // Runs on every resume, for premium users as well.
        getAdViewModel().initializeInterstitialAd();
    }
}
