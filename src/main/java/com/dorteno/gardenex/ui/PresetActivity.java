/*
 * Shows the detail screen for one preset. It fills in the name, download count, before and after
 * images, lock or premium state, up to four random suggestions and a Before/After tab pair.
 * onCreate builds the view binding and the view model, advances the exit-interstitial visit
 * counter on the ad view model and reads the launching intent. It then either binds the preset at
 * once, loads it by name in a coroutine whose LiveData result is observed, or opens MainActivity.
 * isActive is set by the lifecycle callbacks and gates goToPresetExtra, and isDownloading keeps
 * startDownload from launching a second job.
 */
package com.dorteno.gardenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.InterPresetExit;
import com.dorteno.gardenex.model.Preset;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.factor.bouncy.BouncyNestedScrollView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.PresetExtraBinding;

import app.ui.ActivityObserver;
import app.ui.DelayedAction;
import app.ui.DownloadFailureHandler;
import app.ui.InjectableActivity;
import activity.PresetClickListener;
import app.ui.TabSelectionListener;

import app.ads2.UserTypeViewModel;
import app.ads2.ConfigViewModel;
import app.ads2.DispatchTask;
import app.ads2.InterstitialAdViewModel;
import app.ads2.PresetDownloadJob;
import app.ads2.PresetViewModel2;
import app.ads2.SaveRecentJob;

import app.gardenex.ui.GlideLoadListener;
import app.gardenex.ui.MorePresetAdapter;
import app.gardenex.ui.PresetAdapter;

import app.util.AnalyticsLogger;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.OverlayDialog;

import kotlin.Pair;

import app.premium.PremiumChecker;

import java.util.ArrayList;
import java.util.Random;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Most state is held in public fields that are filled during onCreate. Every read of binding or
 * viewModel is preceded by a null check that throws UninitializedPropertyAccessException with the
 * property name. Because of this, any method that touches views or the preset must run only after
 * onCreate has finished building both.
 */
public final class PresetActivity extends InjectableActivity {
    /**
     * Assigned once in onCreate, and only after every required child view has been found. Until
     * then, every method that reads it throws UninitializedPropertyAccessException naming
     * "binding".
     */
    public PresetExtraBinding binding;
    /**
     * Read in bindPresetData to get the premium button label from its dataStore. Reading it while
     * unset throws UninitializedPropertyAccessException naming "appViewModel".
     */
    public UserTypeViewModel appViewModel;
    public OverlayDialog helper;
    /**
     * True from onCreate and onResume until onPause. While it is false, goToPresetExtra only logs,
     * so a navigation request that arrives while the screen is paused is dropped, not queued.
     */
    public boolean isActive;
    /**
     * Read only through getAdViewModel, which throws if the field has not been set.
     */
    public InterstitialAdViewModel adViewModel;
    /**
     * Set by startDownload before it starts its job. While it stays true, every later
     * startDownload call only shows a toast.
     */
    public boolean isDownloading;
    public boolean isPending;
    /**
     * Obtained from ViewModelProvider in onCreate, so it is scoped to this activity. It holds the
     * current preset and the selectedName taken from the intent, and both drive bindPresetData and
     * onBackPressed.
     */
    public PresetViewModel2 viewModel;
    /**
     * Tag used for the Log.d calls in goToPresetExtra.
     */
    public final String logTag = "preset_actv_tgg";
    public final DelayedAction lifecycleCallback = new DelayedAction(this);

    public PresetActivity() {
        super(4);
    }

    /**
     * Returns adViewModel if it is set. Otherwise throwUninitializedPropertyAccessException throws
     * the Kotlin lateinit error naming "adViewModel", and the throw null after it is never
     * reached.
     */
    public final InterstitialAdViewModel getAdViewModel() {
        InterstitialAdViewModel interstitialAdViewModel = this.adViewModel;
        if (interstitialAdViewModel != null) {
            return interstitialAdViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adViewModel");
        throw null;
    }

    /**
     * Opens PresetExtraActivity with the current preset under the "preset" extra, then finishes
     * this activity, so Back from the next screen does not return here. When z is false, the open
     * and close animation is switched off. The method does nothing but log unless isActive is
     * true, which holds only between onCreate or onResume and the next onPause.
     */
    public final void goToPresetExtra(boolean z) {
        Log.d(this.logTag, "goToPresetExtra: " + z);
        if (this.isActive) {
            Intent intent = new Intent(this, PresetExtraActivity.class);
            PresetViewModel2 presetViewModel2 = this.viewModel;
            if (presetViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                throw null;
            }
            // The preset is passed as a Parcelable extra, the same key that onCreate reads back
            // with getParcelableExtra.
            intent.putExtra("preset", presetViewModel2.preset);
            startActivity(intent);
            // overridePendingTransition(0, 0) must follow startActivity to affect that transition.
            // Zero for both arguments means no enter or exit animation.
            if (!z) {
                overridePendingTransition(0, 0);
            }
            // Finishing here removes this screen from the back stack once the extra screen is
            // started.
            finish();
            return;
        }
        // Reached only while paused, so the request is logged and ignored.
        Log.d(this.logTag, "goToPresetExtra: isActive = " + this.isActive);
    }

    /**
     * Starts the preset download once. It shows the download overlay, changes the add button text,
     * and launches PresetDownloadJob on the IO dispatcher in the view model's scope, passing the
     * view model, this activity, the preset and a DownloadFailureHandler bound to this activity.
     */
    public final void startDownload() {
        // A repeat tap while a download is running is answered with a short toast and no second
        // job.
        if (this.isDownloading) {
            Toast.makeText(this, "Download in progress", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is set before any view change or launch, so a second call made during the steps
        // below is already rejected.
        this.isDownloading = true;
        PresetExtraBinding presetBinding = this.binding;
        if (presetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The background, spinner and progress text are all shown before the job starts.
        presetBinding.viewBgDownload.setVisibility(View.VISIBLE);
        PresetExtraBinding presetBinding2 = this.binding;
        if (presetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        presetBinding2.progressDownload.setVisibility(View.VISIBLE);
        PresetExtraBinding presetBinding3 = this.binding;
        if (presetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        presetBinding3.tvProgressDownload.setVisibility(View.VISIBLE);
        PresetExtraBinding presetBinding4 = this.binding;
        if (presetBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Replaces whatever bindPresetData put in tvAdd, such as the unlock prompt, for as long as
        // the download runs.
        presetBinding4.tvAdd.setText("Downloading...");
        PresetViewModel2 presetViewModel2 = this.viewModel;
        if (presetViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        Preset preset = presetViewModel2.preset;
        // The job needs a preset. If there is none, checkNotNull throws here, before anything is
        // launched.
        Intrinsics.checkNotNull(preset);
        DownloadFailureHandler downloadFailureHandler = new DownloadFailureHandler(this);
        // viewModelScope ties the job to the view model's life, so the job is cancelled when the
        // view model is cleared. Dispatchers.getIO() keeps the download off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(presetViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PresetDownloadJob(presetViewModel2, this, preset, downloadFailureHandler, null));
    }

    /**
     * Fills the screen from viewModel.preset. Both binding and viewModel must already be set. Most
     * reads of the preset are guarded, so a null preset gives empty text and null image loads,
     * with a few exceptions noted below. The steps run in this order: click listeners, name,
     * download count, lock or premium state, premium label, images, animateOut, suggestions, tabs,
     * and an optional review prompt.
     */
    public final void bindPresetData() {
        int i;
        String str;
        PresetViewModel2 presetViewModel2;
        Preset preset;
        PresetExtraBinding presetBinding = this.binding;
        if (presetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title, back arrow, help, premium and add views each get a PresetClickListener built
        // with this activity and a distinct number from 0 to 4. In this way, one listener class
        // serves all five views.
        PresetClickListener listener = new PresetClickListener(this, 0);
        presetBinding.txtTitle.setOnClickListener(listener);
        PresetExtraBinding presetBinding2 = this.binding;
        if (presetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PresetClickListener listener2 = new PresetClickListener(this, 1);
        presetBinding2.imgBack.setOnClickListener(listener2);
        PresetExtraBinding presetBinding3 = this.binding;
        if (presetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = presetBinding3.layoutParentPreset;
        // With clipToOutline on, the children of layoutParentPreset are drawn only inside the
        // layout's outline, for example inside the rounded corners of its background.
        constraintLayout.setClipToOutline(true);
        PresetExtraBinding presetBinding4 = this.binding;
        if (presetBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PresetViewModel2 presetViewModel22 = this.viewModel;
        if (presetViewModel22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        Preset preset2 = presetViewModel22.preset;
        // With no preset, name is null, and TextView.setText(null) shows empty text.
        String name = preset2 != null ? preset2.getName() : null;
        TextView presetName = presetBinding4.txtName;
        presetName.setText(name);
        // If the preset is null, valueOf is null and checkNotNull throws. The empty catch block
        // swallows that, so the download count and its icon are simply not made visible.
        try {
            PresetViewModel2 presetViewModel23 = this.viewModel;
            if (presetViewModel23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                throw null;
            }
            Preset preset3 = presetViewModel23.preset;
            Integer valueOf = preset3 != null ? Integer.valueOf(preset3.getDownloads()) : null;
            Intrinsics.checkNotNull(valueOf);
            // The count is shown only above 100. For example, 250 is shown as "250" with the
            // download icon, while 100 or 37 leaves both views as the layout defined them.
            if (valueOf.intValue() > 100) {
                PresetExtraBinding presetBinding5 = this.binding;
                if (presetBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = presetBinding5.txtDownloads;
                PresetViewModel2 presetViewModel24 = this.viewModel;
                if (presetViewModel24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                    throw null;
                }
                Preset preset4 = presetViewModel24.preset;
                // String.valueOf on the boxed Integer gives the plain decimal digits, for example
                // "250".
                textView.setText(String.valueOf(preset4 != null ? Integer.valueOf(preset4.getDownloads()) : null));
                PresetExtraBinding presetBinding6 = this.binding;
                if (presetBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                presetBinding6.txtDownloads.setVisibility(View.VISIBLE);
                PresetExtraBinding presetBinding7 = this.binding;
                if (presetBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                presetBinding7.imgDownload.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
        }
        // Premium users skip the lock and unlock handling entirely. For them, only the premium
        // upsell row is hidden.
        if (!PremiumChecker.isPremium()) {
            PresetViewModel2 presetViewModel25 = this.viewModel;
            if (presetViewModel25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                throw null;
            }
            Preset preset5 = presetViewModel25.preset;
            // A missing preset or a missing type is treated as "free", so such presets fall into
            // the ad-unlock branch below.
            if (preset5 == null || (str = preset5.getType()) == null) {
                str = "free";
            }
            // areEqual compares with equals, so only the exact lowercase string "premium" selects
            // this branch. Such presets lose the ad-unlock row, and tvPremium is given an "Unlock
            // <name>" text.
            if (Intrinsics.areEqual("premium", str)) {
                PresetExtraBinding presetBinding8 = this.binding;
                if (presetBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                presetBinding8.layoutAdd.setVisibility(View.GONE);
                PresetExtraBinding presetBinding9 = this.binding;
                if (presetBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PresetViewModel2 presetViewModel26 = this.viewModel;
                if (presetViewModel26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                    throw null;
                }
                Preset preset6 = presetViewModel26.preset;
                String unlockText = "Unlock " + (preset6 != null ? preset6.getName() : null);
                presetBinding9.tvPremium.setText(unlockText);
            } else {
                presetViewModel2 = this.viewModel;
                if (presetViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                    throw null;
                }
                preset = presetViewModel2.preset;
                // A free preset that reports isLocked gets a lock icon and an ad prompt on the add
                // row. An unlocked free preset keeps the icon and text that the layout already
                // had.
                if (preset != null && preset.isLocked()) {
                    PresetExtraBinding presetBinding10 = this.binding;
                    if (presetBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    presetBinding10.imgAdd.setImageResource(R.drawable.ic_lock);
                    PresetExtraBinding presetBinding11 = this.binding;
                    if (presetBinding11 != null) {
                        presetBinding11.tvAdd.setText("View ad to unlock this preset");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        } else {
            PresetExtraBinding presetBinding12 = this.binding;
            if (presetBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // For a premium user, the upsell row is hidden, while the add row stays as the layout
            // defined it.
            presetBinding12.layoutPremium.setVisibility(View.GONE);
        }
        PresetExtraBinding presetBinding13 = this.binding;
        if (presetBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Help is wired for every user and every preset type.
        presetBinding13.layoutHelp.setOnClickListener(new PresetClickListener(this, 2));
        PresetExtraBinding presetBinding14 = this.binding;
        if (presetBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UserTypeViewModel appModel = this.appViewModel;
        if (appModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
            throw null;
        }
        // The premium button label comes from appViewModel.dataStore. The call is given the key
        // btnPremiumPreset, the text Lightly Premium and AppData.
        String premiumLabel = appModel.dataStore.getString("btnPremiumPreset", "Lightly Premium", "AppData");
        TextView btnPremium = presetBinding14.tvPremium;
        btnPremium.setText(premiumLabel);
        PresetExtraBinding presetBinding15 = this.binding;
        if (presetBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PresetClickListener listener3 = new PresetClickListener(this, 3);
        LinearLayout layoutPremium = presetBinding15.layoutPremium;
        layoutPremium.setOnClickListener(listener3);
        // Glide.with(this) ties the image request to this activity's lifecycle. Only the after
        // image gets a GlideLoadListener, built with this activity and the number 1, so only its
        // load result is reported back.
        RequestManager requestManager = Glide.with(this);
        presetViewModel2 = this.viewModel;
        if (presetViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        preset = presetViewModel2.preset;
        RequestBuilder requestBuilder = requestManager.load(preset != null ? preset.getImgAfter() : null).listener(new GlideLoadListener(this, 1));
        PresetExtraBinding presetBinding16 = this.binding;
        if (presetBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requestBuilder.into(presetBinding16.imgAfter);
        RequestManager requestManager2 = Glide.with(this);
        PresetViewModel2 presetViewModel27 = this.viewModel;
        if (presetViewModel27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        Preset preset7 = presetViewModel27.preset;
        // The before image is loaded without a listener. A null preset passes a null model to
        // Glide.
        RequestBuilder requestBuilder2 = requestManager2.load(preset7 != null ? preset7.getImgBefore() : null);
        PresetExtraBinding presetBinding17 = this.binding;
        if (presetBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requestBuilder2.into(presetBinding17.imgBefore);
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        // Six views are collected in a fixed order: parent card, tabs, add row, premium row, help
        // row and suggestion list. They are handed, with this activity, to
        // PresetViewModel2.animateOut. The add and premium rows are included even if they were
        // hidden above.
        View[] viewArr = new View[6];
        PresetExtraBinding presetBinding18 = this.binding;
        if (presetBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout layoutParentPreset = presetBinding18.layoutParentPreset;
        Intrinsics.checkNotNullExpressionValue(layoutParentPreset, "layoutParentPreset");
        int i2 = 0;
        viewArr[0] = layoutParentPreset;
        PresetExtraBinding presetBinding19 = this.binding;
        if (presetBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabOriginal = presetBinding19.tabOriginal;
        Intrinsics.checkNotNullExpressionValue(tabOriginal, "tabOriginal");
        viewArr[1] = tabOriginal;
        PresetExtraBinding presetBinding20 = this.binding;
        if (presetBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout layoutAdd = presetBinding20.layoutAdd;
        Intrinsics.checkNotNullExpressionValue(layoutAdd, "layoutAdd");
        viewArr[2] = layoutAdd;
        PresetExtraBinding presetBinding21 = this.binding;
        if (presetBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout layoutPremium2 = presetBinding21.layoutPremium;
        Intrinsics.checkNotNullExpressionValue(layoutPremium2, "layoutPremium");
        viewArr[3] = layoutPremium2;
        PresetExtraBinding presetBinding22 = this.binding;
        if (presetBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout layoutHelp = presetBinding22.layoutHelp;
        Intrinsics.checkNotNullExpressionValue(layoutHelp, "layoutHelp");
        viewArr[4] = layoutHelp;
        PresetExtraBinding presetBinding23 = this.binding;
        if (presetBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = presetBinding23.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        viewArr[5] = recyclerView;
        PresetViewModel2.animateOut(this, viewArr);
        // Collects the suggested presets shown in the bottom grid.
        ArrayList arrayList = new ArrayList();
        // PresetAdapter.presets is a static list, so its contents depend on what filled it
        // elsewhere, not on this screen.
        ArrayList presetList = PresetAdapter.presets;
        Intrinsics.checkNotNullExpressionValue(presetList, "presetList");
        PresetExtraBinding presetBinding24 = this.binding;
        if (presetBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The suggestion grid is shown only when the list has more than four entries. An empty
        // list, or one with one to four entries, hides the RecyclerView, so exactly four presets
        // also means no grid.
        if (presetList.isEmpty()) {
            presetBinding24.recyclerView.setVisibility(View.GONE);
        } else if (presetList.size() > 4) {
            // pick four distinct random presets to suggest
            while (i2 < 4) {
                // i2 starts at 0 and counts the picks. For each pick, indexes are drawn until one
                // gives a preset not already in arrayList, compared by equals. For example, with
                // ten presets the draws 7, 2, 7, 5, 0 yield indexes 7, 2, 5 and 0, because the
                // second 7 is redrawn.
                Random random = new Random();
                while (true) {
                    i = random.nextInt(PresetAdapter.presets.size());
                    if (!arrayList.contains(PresetAdapter.presets.get(i))) {
                        break;
                    } else {
                        random = new Random();
                    }
                }
                Object obj = PresetAdapter.presets.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                arrayList.add(obj);
                i2++;
            }
            RecyclerView recyclerView2 = presetBinding24.recyclerView;
            getAdViewModel();
            PresetActivity presetActivity = this;
            // MorePresetAdapter receives this activity and the four picked presets.
            recyclerView2.setAdapter(new MorePresetAdapter(presetActivity, arrayList));
            // Two vertical columns in a staggered grid lay the four suggestions out in two rows,
            // and each cell keeps its own height.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            PresetExtraBinding presetBinding25 = this.binding;
            if (presetBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            presetBinding25.recyclerView.setLayoutManager(layoutManager);
            PresetExtraBinding presetBinding26 = this.binding;
            if (presetBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A view cache of six is more than the four items, so none of them has to be rebound
            // when it scrolls back into view.
            presetBinding26.recyclerView.setItemViewCacheSize(6);
        } else {
            presetBinding24.recyclerView.setVisibility(View.GONE);
        }
        PresetExtraBinding presetBinding27 = this.binding;
        if (presetBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The add row gets its listener even when it was hidden for premium-only presets.
        presetBinding27.layoutAdd.setOnClickListener(new PresetClickListener(this, 4));
        PresetExtraBinding presetBinding28 = this.binding;
        if (presetBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabOriginal2 = presetBinding28.tabOriginal;
        // TabLayout selects the first tab added to an empty layout. That makes Before selected
        // before the listener exists, so the listener is not told about it. After is tab index 1.
        TabLayout.Tab beforeTab = tabOriginal2.newTab();
        beforeTab.setText("Before");
        tabOriginal2.addTab(beforeTab);
        PresetExtraBinding presetBinding29 = this.binding;
        if (presetBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabOriginal3 = presetBinding29.tabOriginal;
        TabLayout.Tab afterTab = tabOriginal3.newTab();
        afterTab.setText("After");
        tabOriginal3.addTab(afterTab);
        PresetExtraBinding presetBinding30 = this.binding;
        if (presetBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is attached after both tabs exist. As a result, the select call below is
        // the first selection it receives.
        presetBinding30.tabOriginal.addOnTabSelectedListener(new TabSelectionListener(this, 1));
        PresetExtraBinding presetBinding31 = this.binding;
        if (presetBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Selecting index 1 makes After the starting tab and fires TabSelectionListener once. If
        // the tab were missing, getTabAt would return null and nothing would be selected.
        TabLayout.Tab selectedTab = presetBinding31.tabOriginal.getTabAt(1);
        if (selectedTab != null) {
            selectedTab.select();
        }
        PresetViewModel2 presetViewModel29 = this.viewModel;
        if (presetViewModel29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        Preset preset8 = presetViewModel29.preset;
        // The in-app review prompt is requested only when the preset asks for it, and never when
        // the preset is null.
        if (preset8 != null && preset8.isShowReviewFlow()) {
            PresetViewModel2 presetViewModel210 = this.viewModel;
            if (presetViewModel210 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                throw null;
            }
            Log.d(presetViewModel210.tag, "showReviewFlow: ");
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            // requestReviewFlow returns a Play Core Task. Its completion is handed to a
            // DispatchTask holding the review manager, this activity, the view model and the
            // number 0.
            Task reviewTask = reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(reviewTask, "requestReviewFlow(...)");
            reviewTask.addOnCompleteListener(new DispatchTask(reviewManager, this, presetViewModel210, 0));
        }
    }

    @Override
    public final void onBackPressed() {
        // When the screen was opened by presetName, Back starts MainActivity instead of the
        // default back handling, and this activity is finished.
        PresetViewModel2 presetViewModel2 = this.viewModel;
        if (presetViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
            throw null;
        }
        if (presetViewModel2.selectedName != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the binding by hand from activity_preset, prepares the view models and the exit
     * interstitial, then picks one of three paths from the intent. If any required child view is
     * missing, it throws a NullPointerException naming that view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is applied before super.onCreate and before any view is inflated, so the
        // inflated views pick it up.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        // Set here as well as in onResume, so goToPresetExtra works from the first moment.
        this.isActive = true;
        // Inflating with a null parent and attachToRoot false returns the layout's own root. That
        // root is later cast to ConstraintLayout and passed to setContentView.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_preset, null, false);
        // i always holds the id of the view being checked, set either before its lookup or in the
        // matching else branch. The final throw uses it to name the first view that was not found.
        int i = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.container);
        if (linearLayout != null) {
            i = R.id.imgAdd;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgAdd);
            if (imageView != null) {
                i = R.id.imgAfter;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgAfter);
                if (imageView2 != null) {
                    i = R.id.imgBack;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgBack);
                    if (imageView3 != null) {
                        i = R.id.imgBefore;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgBefore);
                        if (imageView4 != null) {
                            i = R.id.imgDownload;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgDownload);
                            if (imageView5 != null) {
                                i = R.id.imgHelp;
                                // imgHelp, progressLoad and scrollView are
                                // only checked for presence. They are not stored in the binding.
                                if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgHelp)) != null) {
                                    i = R.id.imgPremium;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgPremium);
                                    if (imageView6 != null) {
                                        i = R.id.layoutAction;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.layoutAction);
                                        if (constraintLayout != null) {
                                            i = R.id.layoutAdd;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layoutAdd);
                                            if (linearLayout2 != null) {
                                                i = R.id.layoutHelp;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layoutHelp);
                                                if (linearLayout3 != null) {
                                                    // The root view itself is also stored in the
                                                    // binding, which is why constraintLayout2 appears
                                                    // twice in the constructor below.
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.layoutParentPreset);
                                                        if (constraintLayout3 != null) {
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layoutPremium);
                                                            if (linearLayout4 != null) {
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progressBar);
                                                                if (progressBar != null) {
                                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate, R.id.progressDownload);
                                                                    if (circularProgressIndicator != null) {
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.progressLayout);
                                                                        if (linearLayout5 != null) {
                                                                            if (((ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progressLoad)) != null) {
                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerView);
                                                                                if (recyclerView != null) {
                                                                                    if (((BouncyNestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.scrollView)) != null) {
                                                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabOriginal);
                                                                                        if (tabLayout != null) {
                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAdd);
                                                                                            if (textView != null) {
                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvPremium);
                                                                                                if (textView2 != null) {
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvProgressDownload);
                                                                                                    if (textView3 != null) {
                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtDownloads);
                                                                                                        if (textView4 != null) {
                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtName);
                                                                                                            if (textView5 != null) {
                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtStatus);
                                                                                                                if (textView6 != null) {
                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtTitle);
                                                                                                                    if (textView7 != null) {
                                                                                                                        View viewBgDownload = ViewBindings.findChildViewById(viewInflate, R.id.viewBgDownload);
                                                                                                                        if (viewBgDownload != null) {
                                                                                                                            // Every required view is now non-null. The binding
                                                                                                                            // keeps 27 references, from the root through
                                                                                                                            // viewBgDownload.
                                                                                                                            this.binding = new PresetExtraBinding(constraintLayout2, linearLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, constraintLayout, linearLayout2, linearLayout3, constraintLayout2, constraintLayout3, linearLayout4, progressBar, circularProgressIndicator, linearLayout5, recyclerView, tabLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, viewBgDownload);
                                                                                                                            // The root is attached to the window only after the
                                                                                                                            // binding has been created.
                                                                                                                            setContentView(constraintLayout2);
                                                                                                                            FirebaseAnalytics.getInstance(this);
                                                                                                                            // AndroidViewModelFactory with the application
                                                                                                                            // builds the view model. ViewModelProvider returns
                                                                                                                            // the same instance for this activity across
                                                                                                                            // configuration changes.
                                                                                                                            this.viewModel = (PresetViewModel2) new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(PresetViewModel2.class);
                                                                                                                            this.viewModel = (PresetViewModel2) new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(PresetViewModel2.class);
                                                                                                                            // Starts the interstitial setup before the visit
                                                                                                                            // counter below is checked.
                                                                                                                            getAdViewModel().initializeInterstitialAd();
                                                                                                                            InterstitialAdViewModel adViewModel = getAdViewModel();
                                                                                                                            // adShown is set to true and retryCount to 0 on
                                                                                                                            // every screen open. retryCount is changed to -1
                                                                                                                            // only when an interstitial is released below.
                                                                                                                            adViewModel.adShown = true;
                                                                                                                            adViewModel.retryCount = 0;
                                                                                                                            InterstitialAdViewModel adViewModel2 = getAdViewModel();
                                                                                                                            // For users who are not premium, maxRetries counts
                                                                                                                            // screen opens. When the remote InterPresetExit
                                                                                                                            // config has isShow set and the count reaches its
                                                                                                                            // frequency, the count goes back to 0. For example,
                                                                                                                            // with frequency 3, opens one and two leave the
                                                                                                                            // count at 1 and 2, and the third open reaches 3 and
                                                                                                                            // resets it.
                                                                                                                            if (!PremiumChecker.isPremium()) {
                                                                                                                                int i2 = ++adViewModel2.maxRetries;
                                                                                                                                ConfigViewModel configViewModel = adViewModel2.config;
                                                                                                                                Log.d(adViewModel2.tag, "reqInterPresetExit: " + i2 + " " + configViewModel.repository.getInterPresetExit());
                                                                                                                                InterPresetExit interPresetExit = configViewModel.repository.getInterPresetExit();
                                                                                                                                // show the exit interstitial once every configured number of visits
                                                                                                                                if (interPresetExit.isShow && adViewModel2.maxRetries >= interPresetExit.getFrequency()) {
                                                                                                                                    adViewModel2.maxRetries = 0;
                                                                                                                                    // Only a loaded ad is passed to releaseAd with this
                                                                                                                                    // activity and counted as an "interPresetExit"
                                                                                                                                    // impression. If the ad is not loaded, the counter
                                                                                                                                    // is still reset.
                                                                                                                                    if (adViewModel2.isInterstitialAdLoaded()) {
                                                                                                                                        adViewModel2.releaseAd(this);
                                                                                                                                        AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair("source", "interPresetExit"), new Pair("type", "imp")));
                                                                                                                                        adViewModel2.retryCount = -1;
                                                                                                                                    }
                                                                                                                                    // This Firebase event is logged each time the
                                                                                                                                    // threshold is reached, after the loaded check.
                                                                                                                                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("inter_preset_exit_imp", new Bundle());
                                                                                                                                }
                                                                                                                            }
                                                                                                                            PresetViewModel2 presetViewModel2 = this.viewModel;
                                                                                                                            if (presetViewModel2 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // The preset extra can be absent, leaving preset
                                                                                                                            // null, when the screen is opened by name.
                                                                                                                            presetViewModel2.preset = (Preset) getIntent().getParcelableExtra("preset");
                                                                                                                            PresetViewModel2 presetViewModel22 = this.viewModel;
                                                                                                                            if (presetViewModel22 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // selectedName also decides what Back does in
                                                                                                                            // onBackPressed.
                                                                                                                            presetViewModel22.selectedName = getIntent().getStringExtra("presetName");
                                                                                                                            PresetViewModel2 presetViewModel23 = this.viewModel;
                                                                                                                            if (presetViewModel23 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // A parcelled preset is bound at once. With only a
                                                                                                                            // name, the preset is loaded first. With neither,
                                                                                                                            // MainActivity is opened.
                                                                                                                            if (presetViewModel23.preset != null) {
                                                                                                                                bindPresetData();
                                                                                                                            } else if (presetViewModel23.selectedName != null) {
                                                                                                                                PresetExtraBinding presetBinding = this.binding;
                                                                                                                                if (presetBinding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // Shows the loading layout while the preset is
                                                                                                                                // looked up by name.
                                                                                                                                presetBinding.progressLayout.setVisibility(View.VISIBLE);
                                                                                                                                PresetViewModel2 presetViewModel25 = this.viewModel;
                                                                                                                                if (presetViewModel25 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // selectedName is non-null in this branch, so
                                                                                                                                // String.valueOf just returns the name itself.
                                                                                                                                String selectedName = String.valueOf(presetViewModel25.selectedName);
                                                                                                                                androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
                                                                                                                                // SaveRecentJob runs in the view model's scope with
                                                                                                                                // an empty context, so it uses that scope's own
                                                                                                                                // dispatcher. It receives the view model, the name
                                                                                                                                // and the LiveData it will post to.
                                                                                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(presetViewModel25), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRecentJob(presetViewModel25, selectedName, liveData, null));
                                                                                                                                // Observing with this activity as the lifecycle
                                                                                                                                // owner means ActivityObserver gets values only
                                                                                                                                // while the activity is started, and it is removed
                                                                                                                                // when the activity is destroyed.
                                                                                                                                liveData.observe(this, new ActivityObserver(this, 0));
                                                                                                                            } else {
                                                                                                                                // Neither a preset nor a name was passed, so the
                                                                                                                                // main screen is opened instead.
                                                                                                                                startActivity(new Intent(this, (Class<?>) MainActivity.class));
                                                                                                                            }
                                                                                                                            // The successful path returns here, so only a failed
                                                                                                                            // view lookup reaches the throw below.
                                                                                                                            return;
                                                                                                                        }
                                                                                                                        i = R.id.viewBgDownload;
                                                                                                                    } else {
                                                                                                                        i = R.id.txtTitle;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.txtStatus;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.txtName;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.txtDownloads;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.tvProgressDownload;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.tvPremium;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.tvAdd;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.tabOriginal;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.scrollView;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.recyclerView;
                                                                                }
                                                                            } else {
                                                                                i = R.id.progressLoad;
                                                                            }
                                                                        } else {
                                                                            i = R.id.progressLayout;
                                                                        }
                                                                    } else {
                                                                        i = R.id.progressDownload;
                                                                    }
                                                                } else {
                                                                    i = R.id.progressBar;
                                                                }
                                                            } else {
                                                                i = R.id.layoutPremium;
                                                            }
                                                        } else {
                                                            i = R.id.layoutParentPreset;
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
        // getResourceName gives the full resource name of the missing view, in the
        // package:type/entry form, for example ending in id/tvAdd.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the flag makes any later goToPresetExtra call only log until the activity
        // resumes.
        this.isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set again on every resume, so navigation works once the activity is back in the
        // foreground.
        this.isActive = true;
    }
}
