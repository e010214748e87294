/*
 * Shows and saves an image prepared before this screen opens. onCreate reads the bitmap from the
 * app-private file "tempImg", stores it on the PreviewViewModel, and then either hands control to
 * an interstitial ad or calls setupContent straight away. setupContent displays that bitmap with
 * Glide, wires the back controls, launches the save on an IO coroutine in the view model's scope
 * and observes the repository's saveResult. For non-premium users it also builds a banner AdView
 * inside adContainer, whose pause, resume and destroy follow this activity's lifecycle callbacks;
 * premium users get the banner area hidden instead.
 */
package com.dorteno.gardenex.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import databinding.ActivitySaveBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.AdBannerLayoutListener;
import app.ui.AdCallback;
import app.ui.ActivityObserver;
import app.ui.BannerImpressionListener;
import app.ui.InjectableActivity;
import app.ui.SaveBackClickListener;

import app.ads2.InterstitialAdViewModel;
import app.ads2.PreviewViewModel;
import app.ads2.SaveBitmapLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import app.premium.PremiumChecker;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.Dispatchers;
import com.bumptech.glide.Glide;
import java.io.FileInputStream;

public final class SaveActivity extends InjectableActivity {

    public InterstitialAdViewModel adViewModel;
    /**
     * Null unless setupContent created a banner, which happens only for non-premium users, so each
     * lifecycle method checks it before use.
     */
    public AdView adView;
    public ActivitySaveBinding binding;
    public final String logTag = "save_actv_tgg";
    public boolean interstitialShown;
    /**
     * Must be assigned before onCreate runs, because onCreate stores the decoded bitmap on it.
     */
    public PreviewViewModel viewModel;

    public SaveActivity() {
        super(6);
    }

    /**
     * Returns the assigned interstitial view model, or throws an uninitialized-property exception
     * if none was ever set.
     */
    public final InterstitialAdViewModel getAdViewModel() {
        InterstitialAdViewModel interstitialAdViewModel = this.adViewModel;
        if (interstitialAdViewModel != null) {
            return interstitialAdViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adViewModel");
        throw null;
    }

    public final PreviewViewModel getViewModel() {
        PreviewViewModel previewViewModel = this.viewModel;
        if (previewViewModel != null) {
            return previewViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Requires onCreate to have built binding and stored previewBitmap on the view model; if
     * either is still null, the matching branch throws an uninitialized-property exception. The
     * same bitmap is both displayed and handed to the save coroutine.
     */
    public final void setupContent() {
        ActivitySaveBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clipping to the outline makes the image follow its view's outline, such as a rounded
        // background, instead of drawing square corners past it.
        binding1.imgAfter.setClipToOutline(true);
        // Glide is bound to this activity, so the load request is cleared along with the
        // activity's lifecycle.
        RequestManager requestManager = Glide.with(this);
        Bitmap previewBitmap = getViewModel().previewBitmap;
        if (previewBitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
            throw null;
        }
        RequestBuilder requestBuilder = requestManager.load(previewBitmap);
        ActivitySaveBinding imageBinding = this.binding;
        if (imageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requestBuilder.into(imageBinding.imgAfter);

        ActivitySaveBinding binding2 = this.binding;
        if (binding2 != null) {
            // Both the back icon and the title get a SaveBackClickListener for this activity, each
            // with a different integer argument.
            binding2.imgBack.setOnClickListener(new SaveBackClickListener(this, 0));

            ActivitySaveBinding binding3 = this.binding;
            if (binding3 != null) {
                binding3.tvTitle.setOnClickListener(new SaveBackClickListener(this, 1));

                ActivitySaveBinding binding4 = this.binding;
                if (binding4 != null) {
                    binding4.tvStatus.setText("Saving image...");

                    PreviewViewModel viewModel = getViewModel();
                    Bitmap bitmap = getViewModel().previewBitmap;
                    if (bitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                    // The save runs on the IO dispatcher inside the view model's scope. It
                    // therefore survives activity recreation and is cancelled only when the view
                    // model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                            CoroutineStart.DEFAULT, new SaveBitmapLambda(viewModel, this, bitmap, null));
                    // With this activity as owner, saveResult updates are delivered only while the
                    // activity is started, and the observer detaches when it is destroyed.
                    viewModel.repository.saveResult.observe(this, new ActivityObserver(this, 1));

                    getAdViewModel();

                    // Non-premium users get a banner created in code and added to adContainer. The
                    // container is then sized to one standard banner height, converted to pixels
                    // for this device. The layout listener attached last is called on the
                    // container's layout passes.
                    if (!PremiumChecker.isPremium()) {
                        AdView adView = new AdView(this);
                        this.adView = adView;
                        ActivitySaveBinding binding5 = this.binding;
                        if (binding5 != null) {
                            binding5.adContainer.addView(this.adView);
                            AdView currentAdView = this.adView;
                            if (currentAdView != null) {
                                currentAdView.setAdListener(new BannerImpressionListener(3));
                                ActivitySaveBinding binding6 = this.binding;
                                if (binding6 != null) {
                                    FrameLayout frameLayout = binding6.adContainer;

                                    frameLayout.getLayoutParams().height = AdSize.BANNER.getHeightInPixels(this);
                                    ActivitySaveBinding binding7 = this.binding;
                                    if (binding7 != null) {
                                        binding7.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 3));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Premium users see neither the separator line nor the ad container.
                        ActivitySaveBinding binding8 = this.binding;
                        if (binding8 != null) {
                            binding8.viewBannerLine.setVisibility(View.GONE);
                            ActivitySaveBinding binding9 = this.binding;
                            if (binding9 != null) {
                                binding9.adContainer.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * All the work sits in a try block whose catch passes any throwable unchanged through
     * sneakyThrow, so checked IOExceptions from opening or closing tempImg propagate without a
     * throws clause. The lookup chain stores each resource ID in id before searching, so the final
     * NullPointerException names the first missing view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The theme is set after super.onCreate but before the layout is inflated, so the
            // inflated views are styled by AppTheme.
            setTheme(R.style.AppTheme);
            View view = getLayoutInflater().inflate(R.layout.activity_save, null, false);
            int id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                id = R.id.imgAfter;
                ImageView imgAfter = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAfter);
                if (imgAfter != null) {
                    id = R.id.imgBack;
                    ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
                    if (imgBack != null) {
                        id = R.id.layoutAction;
                        ConstraintLayout layoutAction = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutAction);
                        if (layoutAction != null) {
                            id = R.id.progress;
                            CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                                    R.id.progress);
                            if (progress != null) {
                                id = R.id.progressImg;
                                CircularProgressIndicator progressImg = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                                        R.id.progressImg);
                                if (progressImg != null) {
                                    id = R.id.tvStatus;
                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                    if (tvStatus != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            id = R.id.viewBannerLine;
                                            View viewBannerLine = ViewBindings.findChildViewById(view, R.id.viewBannerLine);
                                            if (viewBannerLine != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new ActivitySaveBinding(root, adContainer, imgAfter, imgBack, layoutAction, progress,
                                                        progressImg, tvStatus, tvTitle, viewBannerLine);
                                                setContentView(root);

                                                FirebaseAnalytics.getInstance(this);

                                                PreviewViewModel viewModel = getViewModel();
                                                // Reads the file from this app's private storage; a
                                                // missing file raises FileNotFoundException, which
                                                // leaves onCreate through the catch below.
                                                FileInputStream tempImg = openFileInput("tempImg");
                                                Bitmap decodeStream = BitmapFactory.decodeStream(tempImg);
                                                tempImg.close();
                                                // decodeStream returns null for data it cannot
                                                // decode, and this check turns that into an
                                                // exception instead of storing a null bitmap.
                                                Intrinsics.checkNotNullExpressionValue(decodeStream, "decodeStream(...)");
                                                viewModel.previewBitmap = decodeStream;

                                                ActivitySaveBinding binding1 = this.binding;
                                                if (binding1 != null) {
                                                    // Reserves one standard banner height in pixels for
                                                    // the container before any ad is placed.
                                                    binding1.adContainer.getLayoutParams().height = AdSize.BANNER.getHeightInPixels(this);

                                                    Log.d(this.logTag, "setUpInterAd: ");
                                                    InterstitialAdViewModel viewModel2 = getAdViewModel();

                                                    // An interstitial is shown first only when
                                                    // PremiumChecker reports no premium, the ad view
                                                    // model's premiumUser flag is set and an ad is
                                                    // already loaded. The callback is registered before
                                                    // releaseAd, so it is in place when the ad reports
                                                    // back. setupContent is not called in that branch;
                                                    // in every other case the content is set up
                                                    // immediately.
                                                    if (!PremiumChecker.isPremium() && viewModel2.premiumUser && getAdViewModel().isInterstitialAdLoaded()) {
                                                        getAdViewModel().setAdListener(new AdCallback(this, 2));
                                                        getAdViewModel().releaseAd(this);
                                                    } else {
                                                        Log.d(this.logTag, "setUpInterAd: else");
                                                        setupContent();
                                                    }
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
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
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } catch (Throwable th) {
            // sneakyThrow never returns, and the throw in front of it only tells Java that this
            // path ends.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the banner only if one exists; premium users have none.
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.resume();
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before the base onPause runs, the reverse of onResume, which
        // resumes it after the base call.
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // When no banner exists, the uninitialized-property exception is thrown and caught here,
        // so onDestroy ends quietly. Otherwise the banner's child views are removed before it is
        // destroyed, and any exception from that step is swallowed too.
        try {
            AdView currentAdView = this.adView;
            if (currentAdView != null) {
                currentAdView.removeAllViews();
                AdView adViewToDestroy = this.adView;
                if (adViewToDestroy != null) {
                    adViewToDestroy.destroy();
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

    // Rethrows any throwable, including checked ones from openFileInput, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object leaves this method
        // unchanged.
        throw (T) thrown;
    }
}
