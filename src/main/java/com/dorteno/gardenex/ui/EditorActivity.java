/*
 * Runs the photo editor screen. onCreate builds the view binding by hand, then either shows a
 * ready interstitial, after registering an AdCallback, or calls initContent directly. initContent
 * takes the photo Uri from the intent and starts bitmap loading and filter loading on the view
 * model's IO scope. It observes the presets and filters LiveData through EditorStateObserver and
 * wires the back, title and save clicks through ClickActionListener. Non-premium users get a
 * banner AdView in a container sized by DisplayUtils, and premium users get that slot hidden; the
 * banner follows the activity's pause, resume and destroy callbacks.
 */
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

import com.google.android.gms.ads.AdView;

import databinding.ActivityEditorBinding;

import livedata.LiveDataExtensions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.premium.PremiumChecker;

import app.ui.AdBannerLayoutListener;
import app.ui.AdCallback;
import app.ui.BannerImpressionListener;
import app.ui.ClickActionListener;
import app.ui.EditorStateObserver;
import app.ui.FilterApplier;
import app.ui.InjectableActivity;

import app.util.DisplayUtils;

import app.ads2.InterstitialAdViewModel;
import app.ads2.BitmapLoader;
import app.ads2.BitmapViewModel;
import app.ads2.LoadFiltersLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class EditorActivity extends InjectableActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set only in onCreate. Every other method reads it and throws an uninitialized-property
     * exception while it is still null, so none of them may run before onCreate has built it.
     */
    public ActivityEditorBinding binding;
    /**
     * Created only in initContent, on the non-premium path, so it stays null for premium users.
     * The lifecycle methods below check for null before touching it.
     */
    public AdView adView;
    /**
     * Not assigned anywhere in this class, so it must already hold a value when onCreate first
     * calls getAdViewModel, or that getter throws.
     */
    public InterstitialAdViewModel adViewModel;
    /**
     * Filled from the intent's "imgUri" extra in initContent and then passed to BitmapLoader.
     */
    public Uri imgUri;
    public boolean premiumUser;
    public final FilterApplier helper = new FilterApplier(this);
    /**
     * Like adViewModel, not assigned in this class; getViewModel throws while it is null.
     */
    public BitmapViewModel viewModel;

    public EditorActivity() {
        super(1);
    }

    /**
     * Never returns null: an unset field goes to Intrinsics.u with the field name, and the following
     * throw null raises a NullPointerException.
     */
    public final InterstitialAdViewModel getAdViewModel() {
        InterstitialAdViewModel model = this.adViewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adViewModel");
        throw null;
    }

    /**
     * Follows the same pattern as getAdViewModel: it returns the field, or throws naming
     * "viewModel" when the field is unset.
     */
    public final BitmapViewModel getViewModel() {
        BitmapViewModel model = this.viewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Needs binding and both view models to be set. onCreate calls it directly only when no
     * interstitial is shown first.
     */
    public final void initContent() {
        Uri uri = (Uri) getIntent().getParcelableExtra("imgUri");
        if (uri != null) {
            this.imgUri = uri;
        } else {
            // Without a photo the editor leaves at once.
            onBackPressed();
            return;
        }
        // Logs a "select_image" analytics event whose content_type parameter is also
        // "select_image", but only after a photo Uri was found.
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "select_image");
        FirebaseAnalytics.getInstance(this).logEvent("select_image", bundle);
        ActivityEditorBinding editBinding = this.binding;
        if (editBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clipping to the outline keeps the children of the edit area drawn only inside that
        // view's outline.
        editBinding.layoutEdit.setClipToOutline(true);
        BitmapViewModel model = getViewModel();
        Uri imageUri = this.imgUri;
        if (imageUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgUri");
            throw null;
        }
        // Runs BitmapLoader on the IO dispatcher, so decoding the photo stays off the main thread.
        // Because it uses the view model's scope, the work is cancelled when that view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BitmapLoader(model, this, imageUri, null));
        // The presets observer is EditorStateObserver mode 1; startFilterLoading uses mode 0 of
        // the same class for filters.
        LiveDataExtensions.observe(model.repository.presetsLive, this, new EditorStateObserver(this, 1));
        ActivityEditorBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The int passed to ClickActionListener picks the action: 0 for back, 1 for the title and
        // 2 for save.
        backBinding.imgBack.setOnClickListener(new ClickActionListener(this, 0));
        ActivityEditorBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        titleBinding.txtTitle.setOnClickListener(new ClickActionListener(this, 1));
        ActivityEditorBinding saveBinding = this.binding;
        if (saveBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        saveBinding.layoutSave.setOnClickListener(new ClickActionListener(this, 2));
        // Starts filter loading right after the clicks are wired, so the status text and progress
        // spinner show while the filters load.
        startFilterLoading();
        // The result is discarded, so this call only makes initContent throw early if adViewModel
        // is still unset, before any banner work.
        getAdViewModel();
        if (!PremiumChecker.isPremium()) {
            // The new banner is stored in the field in the same step so that onPause, onResume and
            // onDestroy can reach it.
            AdView banner = this.adView = new AdView(this);
            ActivityEditorBinding containerBinding = this.binding;
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            containerBinding.adContainer.addView(banner);
            AdView bannerView = this.adView;
            if (bannerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
            // Every AdView created here gets a BannerImpressionListener with mode 1.
            bannerView.setAdListener(new BannerImpressionListener(1));
            ActivityEditorBinding heightBinding = this.binding;
            if (heightBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Gives the container an explicit pixel height from the window size class before
            // layout. onCreate sets the same height earlier.
            heightBinding.adContainer.getLayoutParams().height = DisplayUtils.buildWindowSizeClass(this).getHeightInPixels(this);
            ActivityEditorBinding layoutBinding = this.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A global layout listener is called on the container's layout passes, after its size
            // is known.
            layoutBinding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 1));
        } else {
            // Premium users get no banner, so its slot is hidden.
            ActivityEditorBinding lineBinding = this.binding;
            if (lineBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            lineBinding.viewBannerLine.setVisibility(View.GONE);
            ActivityEditorBinding containerBinding = this.binding;
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            containerBinding.adContainer.setVisibility(View.GONE);
        }
        // Runs after both branches, so premiumUser on the ad view model ends up false whichever
        // branch ran.
        getAdViewModel().premiumUser = false;
    }

    /**
     * Shows the filter status text and progress indicator, then loads filters on the IO dispatcher
     * and observes filtersLive with EditorStateObserver mode 0. In this class it is called only
     * from initContent.
     */
    public final void startFilterLoading() {
        ActivityEditorBinding statusBinding = this.binding;
        if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        statusBinding.tvFilterStatus.setVisibility(View.VISIBLE);
        ActivityEditorBinding progressBinding = this.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        progressBinding.progressFilter.setVisibility(View.VISIBLE);
        BitmapViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadFiltersLambda(model, null));
        LiveDataExtensions.observe(model.repository.filtersLive, this, new EditorStateObserver(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is set before inflation, so the inflated layout resolves its attributes
        // against AppTheme.
        setTheme(R.style.AppTheme);
        // Inflates with no parent and without attaching, because the root is handed to
        // setContentView later.
        View view = getLayoutInflater().inflate(R.layout.activity_editor, null, false);
        // missingId always holds the id about to be looked up, and each successful lookup moves it
        // to the next one. When a lookup returns null, the nesting falls through to the throw
        // below naming that view. For example, if imgBack is absent, missingId is R.id.imgBack
        // when the chain stops.
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.imgAfter;
            ImageView imgAfter = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAfter);
            if (imgAfter != null) {
                missingId = R.id.imgBack;
                ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
                if (imgBack != null) {
                    missingId = R.id.imgBefore;
                    ImageView imgBefore = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBefore);
                    if (imgBefore != null) {
                        missingId = R.id.imgSave;
                        ImageView imgSave = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSave);
                        if (imgSave != null) {
                            missingId = R.id.layoutAction;
                            ConstraintLayout layoutAction = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutAction);
                            if (layoutAction != null) {
                                missingId = R.id.layoutEdit;
                                ConstraintLayout layoutEdit = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutEdit);
                                if (layoutEdit != null) {
                                    missingId = R.id.layoutSave;
                                    LinearLayout layoutSave = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutSave);
                                    if (layoutSave != null) {
                                        missingId = R.id.progressFilter;
                                        CircularProgressIndicator progressFilter = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressFilter);
                                        if (progressFilter != null) {
                                            missingId = R.id.progressImg;
                                            CircularProgressIndicator progressImg = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressImg);
                                            if (progressImg != null) {
                                                missingId = R.id.recyclerView;
                                                BouncyRecyclerView recyclerView = (BouncyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                if (recyclerView != null) {
                                                    missingId = R.id.tabOriginal;
                                                    TabLayout tabOriginal = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabOriginal);
                                                    if (tabOriginal != null) {
                                                        missingId = R.id.tvFilterStatus;
                                                        TextView tvFilterStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilterStatus);
                                                        if (tvFilterStatus != null) {
                                                            missingId = R.id.tvSave;
                                                            TextView tvSave = (TextView) ViewBindings.findChildViewById(view, R.id.tvSave);
                                                            if (tvSave != null) {
                                                                missingId = R.id.tvStatus;
                                                                TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                                if (tvStatus != null) {
                                                                    missingId = R.id.txtTitle;
                                                                    TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                    if (txtTitle != null) {
                                                                        missingId = R.id.viewBannerLine;
                                                                        View viewBannerLine = ViewBindings.findChildViewById(view, R.id.viewBannerLine);
                                                                        if (viewBannerLine != null) {
                                                                            // The binding is built and set as content only after
                                                                            // all seventeen child views are found.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            this.binding = new ActivityEditorBinding(root, adContainer, imgAfter, imgBack,
                                                                                    imgBefore, imgSave, layoutAction, layoutEdit, layoutSave,
                                                                                    progressFilter, progressImg, recyclerView, tabOriginal,
                                                                                    tvFilterStatus, tvSave, tvStatus, txtTitle, viewBannerLine, 1);
                                                                            setContentView(root);
                                                                            FirebaseAnalytics.getInstance(this);
                                                                            // The ad container height is set here from the
                                                                            // window size class, before any content or banner
                                                                            // loads.
                                                                            ActivityEditorBinding created = this.binding;
                                                                            if (created == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ((FrameLayout) created.adContainer).getLayoutParams().height = DisplayUtils.buildWindowSizeClass(this).getHeightInPixels(this);
                                                                            getAdViewModel();
                                                                            // A ready interstitial is shown first; the content loads afterwards.
                                                                            if (!PremiumChecker.isPremium() && getAdViewModel().isInterstitialAdLoaded()) {
                                                                                // The listener is registered before releaseAd, so it
                                                                                // is in place before the ad is handed to this
                                                                                // activity.
                                                                                getAdViewModel().setAdListener(new AdCallback(this, 0));
                                                                                getAdViewModel().releaseAd(this);
                                                                            } else {
                                                                                // Premium users, and users with no loaded
                                                                                // interstitial, go straight to the content.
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
        // getResourceName gives the full "package:type/entry" form, so the message ends with
        // something like com.dorteno.gardenex:id/imgBack.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Removes the banner's child views and then destroys it. When adView is null, as for premium
     * users, the uninitialized-property exception is caught by the empty catch, so destroy
     * finishes quietly; any exception from the banner calls is swallowed the same way.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            AdView banner = this.adView;
            if (banner != null) {
                banner.removeAllViews();
                AdView bannerToDestroy = this.adView;
                if (bannerToDestroy != null) {
                    bannerToDestroy.destroy();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Pauses the banner before super.onPause and does nothing to it when no banner was created.
     */
    @Override
    public final void onPause() {
        AdView banner = this.adView;
        if (banner != null) {
            if (banner != null) {
                banner.pause();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
        super.onPause();
    }

    /**
     * Resumes the banner after super.onResume. It then calls initializeInterstitialAd on every
     * resume, including the first one after onCreate, which throws if adViewModel is unset.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdView banner = this.adView;
        if (banner != null) {
            if (banner != null) {
                banner.resume();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
        getAdViewModel().initializeInterstitialAd();
    }
}
