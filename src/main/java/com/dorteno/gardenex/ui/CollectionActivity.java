/*
 * Screen listing the presets of one collection. onCreate inflates the layout and checks that every
 * required view exists before building the binding. It then reads the collection passed in the
 * intent and decides, from counters on the ad view model, whether to show an interstitial and
 * whether to add a banner. Both paths end in loadPresets, which shows a loading overlay, starts a
 * background fetch and hands results to an observer, while showError turns the overlay into a
 * retry prompt. The banner, when one was created, follows the activity's pause, resume and destroy
 * calls.
 */
package com.dorteno.gardenex.ui;

import android.os.Bundle;
import databinding.ActivityCollectionBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.BannerCollection;
import com.dorteno.gardenex.model.Collection;
import com.dorteno.gardenex.model.InterCollection;
import com.factor.bouncy.BouncyRecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdView;

import app.ads2.InterstitialAdViewModel;
import app.ads2.PresetViewModel;
import app.ads2.PresetsByCollectionLoader;

import ui.ActivityClickListener;
import app.ui.AdBannerLayoutListener;
import app.ui.BannerImpressionListener;
import app.ui.InjectableActivity;
import app.ui.ObserverWrapper;

import app.util.AnalyticsLogger;
import app.util.DisplayUtils;

import app.callback.CallbackHandler;

import databinding.LayoutActionBarBinding;

import app.premium.PremiumChecker;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CollectionActivity extends InjectableActivity {
    public static final int STABLE = 0;
    public InterstitialAdViewModel adViewModel;
    /**
     * Stays null unless the banner branch in onCreate created it. The lifecycle methods test for
     * null before using it.
     */
    public AdView adView;
    /**
     * Assigned once in onCreate, after every view lookup has succeeded.
     */
    public ActivityCollectionBinding binding;
    public Collection collection;
    public boolean isInterShown;
    public PresetViewModel viewModel;

    /**
     * Throws when adViewModel was not assigned before first use. The trailing throw null is never
     * reached, because the call above always throws.
     */
    public final InterstitialAdViewModel getAdViewModel() {
        InterstitialAdViewModel interstitialAdViewModel = this.adViewModel;
        if (interstitialAdViewModel != null) {
            return interstitialAdViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adViewModel");
        throw null;
    }

    public final Collection getCollection() {
        Collection collection2 = this.collection;
        if (collection2 != null) {
            return collection2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("collection");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Collection collection2;
        super.onCreate(bundle);
        setTheme(R.style.AppTheme);
        // The layout is inflated without a parent and set as the content view only after all its
        // children are confirmed.
        View inflate = getLayoutInflater().inflate(R.layout.activity_collection, (ViewGroup) null, false);
        // i holds the id of the top-level view currently being looked up, so the final throw can
        // name whichever one was missing.
        int i = R.id.actionBar;
        View actionBarView = ViewBindings.findChildViewById(inflate, R.id.actionBar);
        if (actionBarView != null) {
            // i2 plays the same role for views inside the action bar, and it is reported by the
            // throw after this block.
            int i2 = R.id.imgBack;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(actionBarView, R.id.imgBack);
            if (imageView2 != null) {
                i2 = R.id.layoutHeader;
                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(actionBarView, R.id.layoutHeader);
                if (relativeLayout4 != null) {
                    // The include's root view fills two slots of the action bar binding: the root
                    // and the container.
                    RelativeLayout relativeLayout5 = (RelativeLayout) actionBarView;
                    i2 = R.id.txtSize;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(actionBarView, R.id.txtSize);
                    if (textView4 != null) {
                        i2 = R.id.txtTitle;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(actionBarView, R.id.txtTitle);
                        if (textView5 != null) {
                            LayoutActionBarBinding actionBar = new LayoutActionBarBinding(relativeLayout5, imageView2, relativeLayout4, relativeLayout5, textView4, textView5);
                            i = R.id.adContainer;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
                            if (frameLayout2 != null) {
                                i = R.id.progressBar;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                if (progressBar2 != null) {
                                    i = R.id.progressLayout;
                                    RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.progressLayout);
                                    if (relativeLayout6 != null) {
                                        i = R.id.recyclerView;
                                        BouncyRecyclerView bouncyRecyclerView2 = (BouncyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                        if (bouncyRecyclerView2 != null) {
                                            i = R.id.txtStatus;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtStatus);
                                            if (textView6 != null) {
                                                i = R.id.viewLine;
                                                View lineView = ViewBindings.findChildViewById(inflate, R.id.viewLine);
                                                if (lineView != null) {
                                                    // Reached only when all eight lookups succeeded; any
                                                    // gap falls through to a throw naming the missing
                                                    // id.
                                                    this.binding = new ActivityCollectionBinding((RelativeLayout) inflate, actionBar, frameLayout2, progressBar2, relativeLayout6, bouncyRecyclerView2, textView6, lineView);
                                                    setContentView((RelativeLayout) inflate);
                                                    FirebaseAnalytics.getInstance(this);
                                                    // Without a "collection" extra an empty Collection
                                                    // is used, so getCollection does not throw below.
                                                    Collection parcelableExtra = (Collection) getIntent().getParcelableExtra("collection");
                                                    if (parcelableExtra == null) {
                                                        collection2 = new Collection();
                                                    } else {
                                                        collection2 = parcelableExtra;
                                                    }
                                                    this.collection = collection2;
                                                    // This flag is set on every creation, whether or not
                                                    // an interstitial follows.
                                                    getAdViewModel().adShown = true;
                                                    // The interstitial counter advances only when an ad
                                                    // is already loaded and the user is not premium.
                                                    // With a frequency of 3, the third such opening
                                                    // resets the count to 0, releases the ad and logs an
                                                    // impression event.
                                                    if (getAdViewModel().isInterstitialAdLoaded()) {
                                                        InterstitialAdViewModel adViewModel2 = getAdViewModel();
                                                        if (!PremiumChecker.isPremium()) {
                                                            adViewModel2.loadAttempts++;
                                                            InterCollection interCollection = adViewModel2.config.repository.getInterCollection();
                                                            if (interCollection.isShow && adViewModel2.loadAttempts >= interCollection.getFrequency()) {
                                                                adViewModel2.loadAttempts = 0;
                                                                getAdViewModel().releaseAd(this);
                                                                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair("source", "interCollection"), new Pair("type", "imp")));
                                                            }
                                                        }
                                                    }
                                                    // The header is filled only when both name and size
                                                    // are non-empty; otherwise the activity backs out and
                                                    // loads nothing.
                                                    if (TextUtils.isEmpty(getCollection().getName()) || TextUtils.isEmpty(getCollection().getSize())) {
                                                        // The return also skips the listeners, the banner
                                                        // counter and loadPresets.
                                                        onBackPressed();
                                                        return;
                                                    } else {
                                                        ActivityCollectionBinding activityCollectionBinding2 = this.binding;
                                                        if (activityCollectionBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        activityCollectionBinding2.actionBar.txtTitle.setText(getCollection().getName());
                                                        ActivityCollectionBinding activityCollectionBinding3 = this.binding;
                                                        if (activityCollectionBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // A size of "12" is shown as "12 presets available".
                                                        activityCollectionBinding3.actionBar.txtSize.setText(getCollection().getSize() + " presets available");
                                                    }
                                                    ActivityCollectionBinding activityCollectionBinding4 = this.binding;
                                                    if (activityCollectionBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The header, back button and retry text share one
                                                    // listener class and differ only by the index
                                                    // passed: 0, 1 and 2.
                                                    activityCollectionBinding4.actionBar.layoutHeader.setOnClickListener(new ActivityClickListener(this, 0));
                                                    ActivityCollectionBinding activityCollectionBinding5 = this.binding;
                                                    if (activityCollectionBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    activityCollectionBinding5.actionBar.imgBack.setOnClickListener(new ActivityClickListener(this, 1));
                                                    // Banner counter, same scheme as the interstitial.
                                                    // With a frequency of 2, every second non-premium
                                                    // opening gets a banner. Premium users never count
                                                    // and drop straight to the hidden-container path
                                                    // below.
                                                    InterstitialAdViewModel adViewModel3 = getAdViewModel();
                                                    if (!PremiumChecker.isPremium()) {
                                                        adViewModel3.clickCount++;
                                                        BannerCollection bannerCollection = adViewModel3.config.repository.getBannerCollection();
                                                        if (bannerCollection.isShow && adViewModel3.clickCount >= bannerCollection.getFrequency()) {
                                                            adViewModel3.clickCount = 0;
                                                            // The new banner is kept in the field so that
                                                            // onPause, onResume and onDestroy can reach it.
                                                            AdView adView = new AdView(this);
                                                            this.adView = adView;
                                                            adView.setAdListener(new BannerImpressionListener(0));
                                                            ActivityCollectionBinding activityCollectionBinding6 = this.binding;
                                                            if (activityCollectionBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            FrameLayout frameLayout3 = activityCollectionBinding6.adContainer;
                                                            AdView adView2 = this.adView;
                                                            if (adView2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                                                throw null;
                                                            }
                                                            frameLayout3.addView(adView2);
                                                            ActivityCollectionBinding activityCollectionBinding7 = this.binding;
                                                            if (activityCollectionBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // The container height is fixed to a pixel value
                                                            // from the window size before layout. The global
                                                            // layout listener then runs against a container of
                                                            // that size.
                                                            activityCollectionBinding7.adContainer.getLayoutParams().height = DisplayUtils.buildWindowSizeClass(this).getHeightInPixels(this);
                                                            ActivityCollectionBinding activityCollectionBinding8 = this.binding;
                                                            if (activityCollectionBinding8 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            activityCollectionBinding8.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 0));
                                                            // The early return keeps the banner container
                                                            // visible by skipping the hiding steps below.
                                                            loadPresets();
                                                            return;
                                                        }
                                                    }
                                                    // Reached for premium users, when banners are
                                                    // disabled, or when the frequency has not yet been
                                                    // met. The divider and the ad container are
                                                    // collapsed so they take no space.
                                                    ActivityCollectionBinding activityCollectionBinding9 = this.binding;
                                                    if (activityCollectionBinding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    activityCollectionBinding9.viewLine.setVisibility(View.GONE);
                                                    ActivityCollectionBinding activityCollectionBinding10 = this.binding;
                                                    if (activityCollectionBinding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    activityCollectionBinding10.adContainer.setVisibility(View.GONE);
                                                    loadPresets();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Names the missing top-level view using the last id stored in i.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                        }
                    }
                }
            }
            // A view inside the action bar include is missing
            throw new NullPointerException("Missing required view with ID: ".concat(actionBarView.getResources().getResourceName(i2)));
        }
        // Here i is still R.id.actionBar, because the action bar include itself was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Shows the overlay with its spinner and a "Loading" status, then starts the fetch. Each
     * binding read re-checks the field and throws if onCreate has not built the binding.
     */
    public final void loadPresets() {
        ActivityCollectionBinding activityCollectionBinding = this.binding;
        if (activityCollectionBinding != null) {
            activityCollectionBinding.progressLayout.setVisibility(View.VISIBLE);
            ActivityCollectionBinding activityCollectionBinding2 = this.binding;
            if (activityCollectionBinding2 != null) {
                activityCollectionBinding2.progressBar.setVisibility(View.VISIBLE);
                ActivityCollectionBinding activityCollectionBinding3 = this.binding;
                if (activityCollectionBinding3 != null) {
                    activityCollectionBinding3.txtStatus.setVisibility(View.VISIBLE);
                    ActivityCollectionBinding activityCollectionBinding4 = this.binding;
                    if (activityCollectionBinding4 != null) {
                        activityCollectionBinding4.txtStatus.setText("Loading");
                        PresetViewModel presetViewModel = this.viewModel;
                        if (presetViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        String name = getCollection().getName();
                        // Throws if the collection has no name; onCreate has already backed out
                        // when the name is empty.
                        Intrinsics.checkNotNullParameter(name, "collectionName");
                        // PresetsByCollectionLoader runs on the IO dispatcher inside the view
                        // model's scope. The fetch is therefore tied to the view model's lifetime
                        // rather than the activity's.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(presetViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PresetsByCollectionLoader(presetViewModel, name, null));
                        ((MutableLiveData) presetViewModel.repository.presetLiveData).observe(this, new ObserverWrapper(0, new CallbackHandler(this, 1)));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Keeps the overlay up but swaps the spinner for the message. The status text is made
     * clickable with listener index 2.
     */
    public final void showError(String str) {
        ActivityCollectionBinding activityCollectionBinding = this.binding;
        if (activityCollectionBinding != null) {
            activityCollectionBinding.progressLayout.setVisibility(View.VISIBLE);
            ActivityCollectionBinding activityCollectionBinding2 = this.binding;
            if (activityCollectionBinding2 != null) {
                activityCollectionBinding2.txtStatus.setVisibility(View.VISIBLE);
                ActivityCollectionBinding activityCollectionBinding3 = this.binding;
                if (activityCollectionBinding3 != null) {
                    // INVISIBLE rather than GONE, so the spinner still reserves its space and the
                    // text does not shift.
                    activityCollectionBinding3.progressBar.setVisibility(View.INVISIBLE);
                    ActivityCollectionBinding activityCollectionBinding4 = this.binding;
                    if (activityCollectionBinding4 != null) {
                        // A message "Network error" shows as "Network error" with "Click to retry"
                        // on the next line. The message must not be null, since concat is called
                        // on it.
                        activityCollectionBinding4.txtStatus.setText(str.concat("\nClick to retry"));
                        ActivityCollectionBinding activityCollectionBinding5 = this.binding;
                        if (activityCollectionBinding5 != null) {
                            activityCollectionBinding5.txtStatus.setOnClickListener(new ActivityClickListener(this, 2));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Releases the banner only when the banner branch created one.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdView adView = this.adView;
        if (adView != null) {
            if (adView != null) {
                adView.destroy();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
    }

    /**
     * Pauses the banner after the activity itself has paused, and only if a banner exists.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AdView adView = this.adView;
        if (adView != null) {
            if (adView != null) {
                adView.pause();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
    }

    /**
     * Resumes the banner after the activity's own resume, and only if a banner exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            if (adView != null) {
                adView.resume();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
    }
}
