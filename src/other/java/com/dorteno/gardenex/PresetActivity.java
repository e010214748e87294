/*
 * Shows one preset's before and after images, a grid of random similar presets, and a download
 * action that, for users whose stored type is not "zzz", may first show an ad. The preset arrives
 * either as a serialized intent extra, which is shown at once, or as a name that loadPreset reads
 * from "recents/<name>" before running the same populateViews and loadImages path. A click on the
 * add button checks the network, runs a permission step, then either downloads at once, goes
 * through a rewarded ad for locked presets, or shows an interstitial on a counter. The direct and
 * interstitial routes call startDownload, which queues the file through a PresetDownloader and
 * gets results back in onProgress and onDownloadFinished. Flags such as downloaded,
 * lightroomMissing, resumed and reviewPending link those callbacks to onResume, which shows the
 * missing-app dialog and the in-app review flow.
 */
package com.dorteno.gardenex;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorteno.gardenex.Model.Preset;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gun0912.tedpermission.TedPermissionActivity;

import f.b.c.h_2;

import app.presets.core.AdTimeoutTimer;
import app.presets.core.BackClickListener;
import app.presets.core.CancelAdClickListener;
import app.presets.core.InstallClickListener;
import app.presets.core.InterstitialAdObserver;
import app.presets.core.ReviewInfoListener;
import app.presets.core.RewardEarnedHandler;
import app.presets.core.RewardedAdContentListener;
import app.presets.core.RewardedAdObserver;
import app.presets.core.TitleClickListener;
import app.presets.core.application.AdApplication;
import app.presets.core.download.DownloadProgressListener;
import app.presets.core.download.DownloadStatusListener;
import app.presets.core.download.PresetDownloader;
import app.presets.core.ui.PresetStore;
import app.presets.core.ui.StaggeredPresetAdapter;
import app.presets.core.util.AdsConfig;
import app.presets.core.util.AdsUtils;
import app.presets.core.util.TextDecoder;
import app.presets.core.util.UserData;
import g.d.l.e_2;
import g.e.b.b.a.i_2;
import g.e.b.b.a.l_2;
import g.e.b.b.a.q;
import g.e.b.b.k.f0;
import g.e.b.b.k.j_2;
import g.e.b.d.a.h.g_2;
import g.e.b.d.a.h.n;
import g.e.b.d.a.h.r;
import g.e.d.u.i0.m;
import g.e.d.u.k_2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;

/**
 * Implements PresetDownloader.Listener so download progress and results come back to this
 * activity; startDownload passes the activity to each PresetDownloader it creates.
 */
public class PresetActivity extends h_2 implements PresetDownloader.Listener {

    public ImageView afterImage, beforeImage, originalImage, downloadImage;
    public TextView downloadsText, presetTitleText, statusText, actionText, addText, premiumText;
    public ReviewInfo reviewInfo;
    public g.e.b.d.a.f.c reviewManager;
    public String logTag = "prt_act_tagg";
    public LinearLayout addLayout, helpLayout, premiumLayout, buttonLayout, dialogBoxLayout;
    /**
     * hasPreset is set only when the preset came as an intent extra, and onBackPressed branches on
     * it. lightroomMissing is raised by startDownload when the required package is absent and
     * cleared by onResume once it has shown the dialog. resumed follows onResume and onPause so
     * the dialog and the review check run in the foreground. reviewPending limits the rate flow to
     * one showing per activity instance.
     */
    public boolean hasPreset = false, lightroomMissing = false, resumed = false, reviewPending = true;
    /**
     * Set when the locked-preset route downloads without a rewarded ad because the manager gave
     * back no ad object.
     */
    public boolean fallbackDownload = false;

    public static final int defaultIndex = 0;

    public Preset preset;
    public String presetName;
    public PresetDownloader downloadTask;
    public ProgressBar loadingBar, loadProgress;
    public RecyclerView recyclerView;
    public ConstraintLayout parentLayout, dialogLayout;
    public ImageView addImage;
    public AdApplication adManager;
    /**
     * downloaded is cleared when startDownload begins and set from onDownloadFinished, or set to
     * true early when the required app is missing. It gates the review flow, the "Downloading..."
     * status after an interstitial, and the exit-ad counter. adShown is reset before each rewarded
     * attempt, and adFinished is checked before the fallback download.
     */
    public boolean adPending = false, adFinished = false, adShown = false, downloaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_preset);
        afterImage = (ImageView) findViewById(R.id.imgAfter);
        beforeImage = (ImageView) findViewById(R.id.imgBefore);
        originalImage = (ImageView) findViewById(R.id.imgOriginal);
        downloadImage = (ImageView) findViewById(R.id.imgDownload);
        downloadsText = (TextView) findViewById(R.id.txtDownloads);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TextView titleText = (TextView) findViewById(R.id.txtTitle);
        presetTitleText = (TextView) findViewById(R.id.txtPreset);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        addLayout = (LinearLayout) findViewById(R.id.layoutAdd);
        parentLayout = (ConstraintLayout) findViewById(R.id.layoutParentPreset);
        addImage = (ImageView) findViewById(R.id.imgAdd);
        helpLayout = (LinearLayout) findViewById(R.id.layoutHelp);
        premiumText = (TextView) findViewById(R.id.tvPremium);
        actionText = (TextView) findViewById(R.id.txtAction);
        dialogBoxLayout = (LinearLayout) findViewById(R.id.layoutParentDialogBox);
        dialogLayout = (ConstraintLayout) findViewById(R.id.layoutParentDialog);
        addText = (TextView) findViewById(R.id.tvAdd);
        buttonLayout = (LinearLayout) findViewById(R.id.layoutButton);
        statusText = (TextView) findViewById(R.id.txtStatus);
        loadProgress = (ProgressBar) findViewById(R.id.progressLoad);
        premiumLayout = (LinearLayout) findViewById(R.id.layoutPremium);
        dialogBoxLayout.findViewById(R.id.txtAction);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        new k.a.a.a.a.f_2(new k.a.a.a.a.g.c(scrollView));

        // Clips the children to the outline of the parent layout's background.
        parentLayout.setClipToOutline(true);
        titleText.setOnClickListener(new TitleClickListener(this));
        ((findViewById(R.id.imgBack))).setOnClickListener(new BackClickListener(this));
        // The Application object is cast to AdApplication, which outlives this activity and holds
        // the interstitial and rewarded ads. Loading the interstitial now gives it time to be
        // ready before a download or a back press asks for it.
        adManager = (AdApplication) getApplicationContext();
        adManager.loadInterstitial();


        // getSerializableExtra returns null when the extra is absent, which sends control to the
        // by-name branch below.
        preset = (Preset) getIntent().getSerializableExtra("preset");
        presetName = getIntent().getExtras().getString("presetName");

        if (Objects.equals(UserData.userType, "zzz"))
            premiumLayout.setVisibility(View.GONE);

        // A preset passed directly is shown at once. Only this branch sets hasPreset, so a preset
        // later fetched by name still takes the MainActivity route in onBackPressed.
        if ( preset != null) {
            showBannerAd();

            populateViews();
            hasPreset = true;
            loadImages();
        } else if (presetName != null) {

            // On the by-name path the user type is read again from preferences, with "qqq" when
            // unset, into the static UserData field before any ad decision uses it.
            UserData.userType = String.valueOf(getApplicationContext().getSharedPreferences("UserData", 0).getString("userType", "qqq"));
            if (!Objects.equals(UserData.userType, "zzz")) {
                // Ad setup runs only for users whose type is not "zzz". The test device id from
                // resources is the only entry passed to the request configuration, and the
                // interstitial load is repeated once initialization reports back.
                List<String> testDeviceIds = new ArrayList<>();
                List<String> deviceIds = Collections.singletonList(getString(R.string.test_device_id));
                testDeviceIds.clear();
                if (deviceIds != null) {
                    testDeviceIds.addAll(deviceIds);
                }
                AdsUtils.setRequestConfiguration(new q(-1, -1, null, testDeviceIds));
                AdsUtils.initialize(getApplicationContext(), new g.e.b.b.a.x.c() {
                    @Override
                    public void a(g.e.b.b.a.x.b initializationStatus) {
                        adManager.loadInterstitial();
                    }
                });
            }
            // The ads model is requested before the preset loads so the banner and counter logic
            // can use it; loadPreset's success handler requests it again.
            AdsUtils.fetchAdsModel();

            loadPreset();

        } else
            startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Reads the preset named presetName from "recents/<presetName>" behind a blocking dialog. When
     * the result passes its check, the dialog is hidden, a Preset is built from the result, and
     * the same banner, populateViews and loadImages steps as the intent path run. Otherwise
     * MainActivity opens and this activity finishes. On failure the dialog stays up with a Retry
     * button that calls loadPreset again, so repeated failures go through the same path each time.
     */
    public final void loadPreset() {
        Log.d(logTag, "loadPreset: " + presetName);
        showProgress("Loading...");

        // showProgress makes the button row visible, so it is hidden again here: the initial load
        // offers no Cancel. A failed read shows it again as Retry.
        buttonLayout.setVisibility(View.GONE);

        FirebaseFirestore db = FirebaseFirestore.c();
        String docPath = "recents/" + presetName;
        g.e.b.c.a.C(docPath, "Provided document path must not be null.");
        db.b();
        g.e.b.b.k.h_2<g.e.d.u.g_2> task = g.e.d.u.f_2.b(m.v(docPath), db).c();

        g.e.b.b.k.e_2<g.e.d.u.g_2> onSuccessListener = new g.e.b.b.k.e_2<g.e.d.u.g_2>() {
            @Override
            public void a(g.e.d.u.g_2 documentSnapshot) {
                Log.d(logTag, "onSuccess: " + documentSnapshot.f("id", String.class));

                // When the check fails there is no preset to show, so MainActivity replaces this
                // screen.
                if (documentSnapshot.a()) {

                    hideLoading();
                    // preset must be assigned before showBannerAd, populateViews and loadImages,
                    // because all three dereference it.
                    preset = new Preset(documentSnapshot);

                    Log.d(logTag, "onSuccess: " + preset.getName());

                    AdsUtils.fetchAdsModel();
                    showBannerAd();

                    populateViews();
                    loadImages();
                } else {
                    Intent intent = new Intent(PresetActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        };

        f0<g.e.d.u.g_2> taskCasted = (f0<g.e.d.u.g_2>) task;
        Executor executor = j_2.a;
        taskCasted.e(executor, onSuccessListener);

        taskCasted.d(executor, new g.e.b.b.k.d_2() {
            @Override
            public void b(Exception e) {
                Log.d(logTag, "onFailure: ");
                statusText.setText("Something went wrong");
                loadProgress.setVisibility(View.INVISIBLE);
                actionText.setText("Retry");
                buttonLayout.setVisibility(View.VISIBLE);
                // The click listener is replaced on every failure so the button always runs one
                // retry. loadProgress is made visible again because this handler hid it.
                buttonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadProgress.setVisibility(View.VISIBLE);
                        loadPreset();
                    }
                });
            }
        });
    }

    /**
     * Fills in the title, the download count, the similar-presets grid and the button states from
     * preset, and wires the help, premium, compare-touch and add listeners. preset must be
     * non-null; this runs from onCreate's intent path and from loadPreset's success handler.
     */
    public final void populateViews() {
        presetTitleText.setText(preset.getName());
        // The count appears only above 110. For example, with 95 downloads the count views are
        // left as they are and the title is centred instead.
        if (preset.getDownloads() > 110) {
            downloadsText.setVisibility(View.VISIBLE);
            downloadImage.setVisibility(View.VISIBLE);
            downloadsText.setText("" + preset.getDownloads());
        } else
            presetTitleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Similar Presets
        final List<Preset> presetStaggerList = new ArrayList<>();
        // Requiring more than 5 entries guarantees at least six, so the loop below can always find
        // six distinct indexes and its redraw loop ends. With fewer presets the whole similar
        // section is hidden: the divider, the list and its heading.
        if (!PresetStore.presets.isEmpty() && PresetStore.presets.size() > 5) {
            ArrayList<Integer> usedIndexes = new ArrayList<>();
            // Each pass draws a random index and redraws while that index is already used, so the
            // six entries are distinct. For example, with exactly 6 presets the last pass keeps
            // drawing until it hits the one unused index.
            for (int i = 0; i < 6; i++) {
                Random random = new Random();
                int index = random.nextInt(PresetStore.presets.size());

                while (usedIndexes.contains(index)) {
                    Random rand = new Random();
                    index = rand.nextInt(PresetStore.presets.size());
                }
                usedIndexes.add(index);
                presetStaggerList.add(PresetStore.presets.get(index));
            }

            StaggeredPresetAdapter staggeredGridAdapter = new StaggeredPresetAdapter(this, presetStaggerList);
            recyclerView.setAdapter(staggeredGridAdapter);
            // Two vertical columns for the staggered grid.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else {
            findViewById(R.id.viewLine).setVisibility(View.GONE);
            findViewById(R.id.recyclerView).setVisibility(View.GONE);
            findViewById(R.id.txtMorePresets).setVisibility(View.GONE);

        }

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PresetActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });

        // The premium button label comes from the "AppData" preference "btnPremiumPreset", or
        // "Preset Premium" when unset. The block below may overwrite it for premium presets.
        premiumText.setText(String.valueOf(getApplicationContext().getSharedPreferences("AppData", 0).getString("btnPremiumPreset", "Preset Premium")));
        premiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The purchase click is logged with source "preset_activity" before
                // PremiumActivity opens.
                Bundle premiumClickBundle = new Bundle();
                premiumClickBundle.putString("source", "preset_activity");
                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("purchase_click", premiumClickBundle);

                startActivity(new Intent(PresetActivity.this, PremiumActivity.class));
            }
        });


        // For users other than "zzz", a preset of type "premium" hides the add button and points
        // the premium label at this preset. A locked non-premium preset keeps the add button but
        // shows the lock icon and the ad prompt.
        if (!Objects.equals(UserData.userType, "zzz")) {
            if ("premium".equals(preset.getType())) {
                addLayout.setVisibility(View.GONE);
                premiumText.setText("Unlock " + preset.getName());
            } else if (preset.isLocked()) {
                addText.setText("Watch the ad to Unlock");
                addImage.setImageResource(R.drawable.ic_lock);
            }
        }


        // Holding the original image fades the after image out so the before image shows through,
        // and releasing fades it back. Returning true on ACTION_DOWN is what keeps the later
        // ACTION_UP coming to this listener.
        originalImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                beforeImage.setVisibility(View.VISIBLE);
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation fadeOut = AnimationUtils.loadAnimation(PresetActivity.this, R.anim.anim_alpha_reverse);
                    afterImage.startAnimation(fadeOut);
                    return true;

                }
                else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Animation fadeIn = AnimationUtils.loadAnimation(PresetActivity.this, R.anim.anim_alpha);
                    afterImage.startAnimation(fadeIn);
                    return true;
                }
                return false;
            }
        });

        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getActiveNetworkInfo returns null when no network is active. Both that case and
                // a network that is not connecting count as offline and stop before any permission
                // or ad work.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    Toast.makeText(PresetActivity.this, "Internet Required", Toast.LENGTH_SHORT).show();
                } else {
                    Context context = getApplicationContext();
                    // Runs once the permission is granted, or directly before API 23. It picks one
                    // of three routes: "zzz" users download at once, locked presets go through a
                    // rewarded ad, and the rest may see an interstitial first.
                    g.f.a.a permissionListener = new g.f.a.a() {
                        @Override
                        public void a() {
                            if (Objects.equals(UserData.userType, "zzz")) {
                                // Direct route: the Cancel button hides the dialog, cancels any
                                // download already created and drops the interstitial callback.
                                PresetActivity.this.showProgress("Loading...");

                                buttonLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PresetActivity.this.hideLoading();
                                        if (downloadTask != null)
                                            downloadTask.cancel();
                                        PresetActivity.this.adManager.setInterstitialCallback(null);
                                    }
                                });
                                PresetActivity.this.startDownload();

                            } else if (preset.isLocked()) {

                                // Rewarded route: adShown is reset for the new attempt, and an
                                // AdTimeoutTimer is started with a 100000 ms limit and a 1000 ms
                                // tick, so 100 seconds ticking once a second. The same timer is
                                // handed to the reward handler or to the observer.
                                PresetActivity.this.showProgress("Loading Ad...");
                                adShown = false;
                                buttonLayout.setOnClickListener(new CancelAdClickListener(PresetActivity.this));
                                CountDownTimer countDownTimer = new AdTimeoutTimer(PresetActivity.this, 100000L, 1000L).start();

                                // If the manager has a rewarded ad and returns the object, the ad
                                // is shown with content and reward listeners and then reset in the
                                // manager. If the object is null, the dialog closes and the
                                // download starts without an ad unless adFinished is already set.
                                // With no ad held, a load starts and RewardedAdObserver is
                                // attached to wait for it.
                                if (adManager.hasRewardedAd()) {

                                    g.e.b.b.a.e0.b rewardedAd = (g.e.b.b.a.e0.b) adManager.getRewardedAd().d();
                                    if (rewardedAd != null) {

                                        RewardedAdContentListener adCallback = new RewardedAdContentListener(PresetActivity.this);
                                        RewardEarnedHandler showListener = new RewardEarnedHandler(PresetActivity.this, countDownTimer);
                                        rewardedAd.a(adCallback);
                                        rewardedAd.b(PresetActivity.this, showListener);

                                        adManager.resetRewardedAd();
                                    } else {
                                        adManager.resetRewardedAd();
                                        hideLoading();

                                        if (!adFinished) {
                                            startDownload();
                                            fallbackDownload = true;
                                        }
                                    }


                                } else {
                                    adManager.loadRewardedAd();

                                    adManager.getRewardedAd().e(PresetActivity.this, new RewardedAdObserver(PresetActivity.this, countDownTimer));
                                }
                            } else {

                                // Interstitial route: Cancel behaves as on the direct route.
                                PresetActivity.this.showProgress("Loading Ad...");
                                buttonLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PresetActivity.this.hideLoading();

                                        if (downloadTask != null)
                                            downloadTask.cancel();
                                        PresetActivity.this.adManager.setInterstitialCallback(null);
                                    }
                                });

                                // Whether the interstitial should be shown before the download
                                boolean showADs = false;
                                // For non-"zzz" users a shared static counter decides. Each pass
                                // increments AdsConfig.interPresetCounter, and when the model
                                // enables the ad it is shown only once the counter reaches the
                                // frequency, which resets the counter to 0. With frequency 3, the
                                // third click shows the ad and the next two do not. If the model
                                // is still null after fetchAdsModel, or reading it throws, the
                                // catch shows the ad.
                                if (!Objects.equals(UserData.userType, "zzz")) {
                                    try {
                                        AdsConfig.interPresetCounter++;
                                        if (AdsConfig.adsModel == null) {
                                            // Fetch adsModel
                                            AdsUtils.fetchAdsModel();
                                        }
                                        showADs = AdsConfig.adsModel.getInterPreset().isShow();

                                        if (showADs) {
                                            if (AdsConfig.interPresetCounter >= AdsConfig.adsModel.getInterPreset().getFrequency()) {
                                                AdsConfig.interPresetCounter = 0;
                                            } else {
                                                int frequencyPending = AdsConfig.adsModel.getInterPreset().getFrequency();

                                                showADs = false;
                                            }
                                        }

                                    } catch (Exception e) {
                                        showADs = true;
                                    }

                                }
                                if (showADs) {
                                    // The callback logged as shown starts the download and closes
                                    // the dialog while the ad is on screen. The one logged as
                                    // dismissed switches to the "Downloading..." status only if
                                    // the download has not finished and the app was found. The one
                                    // logged as failed starts the download unless the app is
                                    // already known to be missing.
                                    l_2 fullScreenContentCallback = new l_2() {
                                        @Override
                                        public void a() {
                                            Log.d(logTag, "onAdDismissedFullScreenContent: ");
                                            if (!downloaded && !lightroomMissing)
                                                showStatus("Downloading...");

                                        }

                                        @Override
                                        public void b(g.e.b.b.a.a adError) {
                                            Log.d(logTag, "onAdFailedToShowFullScreenContent: ");
                                            if (!lightroomMissing) {
                                                startDownload();
                                            }
                                        }

                                        @Override
                                        public void c() {
                                            Log.d(logTag, "onAdShowedFullScreenContent: ");
                                            startDownload();
                                            hideLoading();
                                        }
                                    };
                                    // A loaded interstitial is shown at once with the callback.
                                    // Otherwise the dialog keeps "Loading Ad...", and an
                                    // InterstitialAdObserver carrying the same callback is
                                    // attached before the load request is made.
                                    if (adManager.isInterstitialLoaded()) {
                                        adManager.setInterstitialCallback(fullScreenContentCallback);
                                        adManager.showInterstitial(PresetActivity.this);
                                    } else {
                                        PresetActivity.this.showProgress("Loading Ad...");

                                        adManager.getInterstitialAd().e(PresetActivity.this, new InterstitialAdObserver(this, fullScreenContentCallback));
                                        adManager.loadInterstitial();
                                    }
                                } else {
                                    // With no interstitial the download starts right away under
                                    // the "Loading Ad..." dialog, and startDownload replaces that
                                    // text with the download status.
                                    startDownload();
                                }
                            }
                        }

                        @Override
                        public void b(List<String> deniedPermissions) {
                            Toast.makeText(PresetActivity.this, "Permission not granted", Toast.LENGTH_SHORT).show();
                        }
                    };

                    // The permission request below builds the permission activity's intent
                    // directly, with INTERNET as its only permission; description becomes the deny
                    // message.
                    String description = "It is required to download presets";
                    String closeText = context.getString(R.string.tedpermission_close);
                    String confirm = context.getString(R.string.tedpermission_confirm);
                    List<String> permissionKeyList = new ArrayList<>();
                    permissionKeyList.add("android.permission.INTERNET");

                    String[] permissions = permissionKeyList.toArray(new String[permissionKeyList.size()]);

                    if (g.e.b.c.a.T0(permissions)) {
                        throw new IllegalArgumentException("You must setPermissions() on TedPermission");
                    }
                    // Runtime permissions exist only from API 23, so on older devices the
                    // listener's grant callback runs directly.
                    if (Build.VERSION.SDK_INT >= 23) {

                        Intent intent = new Intent(context, TedPermissionActivity.class);
                        intent.putExtra("permissions", permissions);
                        intent.putExtra("rationale_title", (CharSequence) null);
                        intent.putExtra("rationale_message", (CharSequence) null);
                        intent.putExtra("deny_title", (CharSequence) null);
                        intent.putExtra("deny_message", (CharSequence) description);
                        intent.putExtra("package_name", context.getPackageName());
                        intent.putExtra("setting_button", true);
                        intent.putExtra("denied_dialog_close_text", (CharSequence) closeText);
                        intent.putExtra("rationale_confirm_text", (CharSequence) confirm);
                        intent.putExtra("setting_button_text", (CharSequence) null);

                        intent.putExtra("screen_orientation", -1);
                        Intent newIntent = intent;
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which the platform requires
                        // when starting an activity from a non-activity context such as the
                        // application context used here.
                        newIntent.addFlags(268435456);
                        newIntent.addFlags(262144);

                        // The static deque is created on first use so the push never hits null,
                        // and the listener is pushed before the activity starts.
                        if (TedPermissionActivity.F == null) {
                            TedPermissionActivity.F = new ArrayDeque<>();
                        }

                        TedPermissionActivity.F.push(permissionListener);
                        context.startActivity(newIntent);

                        // Each requested permission is recorded in "PREFS_NAME_PERMISSION" as no
                        // longer a first request.
                        for (String permission : permissions) {
                            context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
                        }

                    } else {
                        permissionListener.a();
                    }

                }
            }
        });
    }

    /**
     * Loads the after image with a placeholder. The callback that receives the resource hides the
     * loading bar and plays the load animation, while the one that receives an exception does
     * nothing, so the bar stays up on failure. The before image loads plainly into the view
     * beneath. The add, premium and help rows then animate in one after another.
     */
    public final void loadImages() {

        ((g.c.a.h_2) ((g.c.a.h_2) g.c.a.b.b(PresetActivity.this)
                .k.d(PresetActivity.this)
                .f(preset.getImgAfter())
                .e())
                .i(R.drawable.ic_image_loader_placeholder))
                .r(new g.c.a.q.f_2() {
                    @Override
                    public boolean d(Object resource, Object model, g.c.a.q.k.h_2 target,
                                     g.c.a.m.a dataSource, boolean isFirstResource) {
                        loadingBar.setVisibility(View.GONE);
                        afterImage.startAnimation(AnimationUtils.loadAnimation(PresetActivity.this, R.anim.anim_img_load));
                        return false;
                    }

                    @Override
                    public boolean k(g.c.a.m.u.r e, Object model, g.c.a.q.k.h_2 target, boolean isFirstResource) {
                        return false;
                    }
                })
                .x(afterImage);

        g.c.a.b.b(PresetActivity.this).
                k.d(PresetActivity.this)
                .f(preset.getImgBefore())
                .x(beforeImage);

        View[] views = new View[3];
        views[0] = addLayout;
        views[1] = premiumLayout;
        views[2] = helpLayout;

        Animation[] animations = new Animation[3];
        // Offsets are (i + 2) * 70 ms, so the three rows start at 140, 210 and 280 ms, and each
        // runs for 100 ms.
        for (int i = 0; i < 3; i++) {
            animations[i] = AnimationUtils.loadAnimation(PresetActivity.this, R.anim.anim_img_load);
            animations[i].setStartOffset((i + 2) * 70);
            animations[i].setDuration(100);
            views[i].startAnimation(animations[i]);
        }
    }

    /**
     * Shows the blocking dialog with an indeterminate spinner and a Cancel label for waits of
     * unknown length. Callers set the button row's click listener themselves.
     */
    public final void showProgress(String statusTextStringCasted) {

        statusText.setText(statusTextStringCasted);

        buttonLayout.setVisibility(View.VISIBLE);
        loadProgress.setVisibility(View.VISIBLE);
        loadProgress.setIndeterminate(true);
        actionText.setText("Cancel");
        if (dialogLayout.getVisibility() != View.VISIBLE)
            dialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same dialog as showProgress but with a determinate bar, which onProgress then fills during a
     * download.
     */
    public final void showStatus(String statusTextStringCasted) {
        statusText.setText(statusTextStringCasted);
        loadProgress.setIndeterminate(false);
        buttonLayout.setVisibility(View.VISIBLE);
        loadProgress.setVisibility(View.VISIBLE);
        actionText.setText("Cancel");
        if (dialogLayout.getVisibility() != View.VISIBLE)
            dialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the dialog; the button row's visibility and listener stay as they were last set.
     */
    public final void hideLoading() {
        dialogLayout.setVisibility(View.GONE);
    }

    /**
     * For presets that allow it, this requests review info once the stored import count reaches
     * the threshold: "presetImport" in "UserData" (default "0") against "minImportReview" in
     * "AppData" (default "10"). With 12 imports and a threshold of 10, requestReview runs, but the
     * rate flow shows only after a completed download with the app present, and reviewPending then
     * stops repeats. Any exception is swallowed, such as a null preset while loading by name or a
     * count that does not parse.
     */
    public final void checkForReview() {
        try {
            if (preset.isShowReviewFlow() && reviewPending) {
                int importCount = Integer.parseInt(String.valueOf(getApplicationContext().getSharedPreferences("UserData", 0).getString("presetImport", "0")));
                int minImportReview = Integer.parseInt(String.valueOf(getApplicationContext().getSharedPreferences("AppData", 0).getString("minImportReview", "10")));

                if (importCount >= minImportReview) {
                    requestReview();
                    Log.d(logTag, "checkForReview: " + downloaded + !lightroomMissing);
                    if (downloaded && !lightroomMissing) {
                        showRateFlow(importCount);
                        reviewPending = false;
                    }

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds a banner to adContainer only while the review flow is not due, and never for "zzz"
     * users. AdsConfig.bannerPresetCounter follows the same rule as the interstitial counter: with
     * frequency 2, every second call shows the banner. A null model or an error while reading it
     * also shows the banner.
     */
    public final void showBannerAd() {
        int importCount = Integer.parseInt(String.valueOf(getApplicationContext().getSharedPreferences("UserData", 0).getString("presetImport", "0")));
        int minImportReview = Integer.parseInt(String.valueOf(getApplicationContext().getSharedPreferences("AppData", 0).getString("minImportReview", "10")));

        // The banner is only shown while the review flow is not due
        if (importCount < minImportReview || !preset.isShowReviewFlow()) {
            boolean showBanner = false;
            if (!Objects.equals(UserData.userType, "zzz")) {
                try {
                    AdsConfig.bannerPresetCounter++;
                    if (AdsConfig.adsModel == null) {
                        AdsUtils.fetchAdsModel();
                    }
                    if (AdsConfig.adsModel.getBannerPreset().isShow()
                            && AdsConfig.bannerPresetCounter >= AdsConfig.adsModel.getBannerPreset().getFrequency()) {
                        AdsConfig.bannerPresetCounter = 0;
                        showBanner = true;
                    }
                } catch (Exception e) {
                    showBanner = true;
                }
            }
            if (showBanner) {
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.adContainer);
                g.e.b.b.a.k_2 bannerView = new i_2(this);
                bannerView.setAdSize(g.e.b.b.a.g_2.n);
                bannerView.setAdUnitId(TextDecoder.decode("MjI3NDI0ODY5My80MzE1MjI4NDcwODAzMDg2LWJ1cC1wcGEtYWMw"));
                g.e.b.b.a.f_2.a requestBuilder = new g.e.b.b.a.f_2.a();
                bannerView.a(new g.e.b.b.a.f_2(requestBuilder));
                adContainer.addView(bannerView);
            }
        }
    }

    /**
     * Does nothing until reviewInfo is set. Otherwise it starts the wrapper activity with the
     * info's intent, the current system UI visibility and a result receiver. It then attaches a
     * listener to the flow task that logs "review_flow_impression" with the preset name and
     * importCount.
     */
    public final void showRateFlow(int importCount) {
        Log.d(logTag, "showRateFlow: ");
        if (reviewInfo != null) {
            Log.d(logTag, "showRateFlow: ");
            g.e.b.d.a.f.c manager = reviewManager;
            ReviewInfo info = reviewInfo;
            Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.a());
            intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
            n source = new n<>();
            intent.putExtra("result_receiver", new g.e.b.d.a.f.b(manager.b, source));
            startActivity(intent);
            r flow = source.a;
            g.e.b.d.a.h.a listener = new g.e.b.d.a.h.a<Void>() {
                @Override
                public void a(r<Void> task) {
                    Bundle flowImpressionBundle = new Bundle();
                    flowImpressionBundle.putString("item_name", preset.getName());
                    flowImpressionBundle.putString("content_type", "review");
                    flowImpressionBundle.putString("import_count", Integer.toString(importCount));
                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("review_flow_impression", flowImpressionBundle);
                    Log.d(logTag, "onComplete: Review flow");

                }
            };

            Executor executor = g.e.b.d.a.h.e_2.a;
            flow.b.a(new g_2<>(executor, listener));
            flow.c();
        }
    }

    @Override
    public void onBackPressed() {
        // Only a preset passed by intent reaches this branch. For non-"zzz" users a completed
        // download resets AdsConfig.interPresetExitCounter and skips the exit ad. Otherwise the
        // counter follows the same frequency rule as the add button, and a null model or an error
        // shows the ad. The ad is shown only if it is already loaded, and normal back handling
        // runs right after in every case.
        if (hasPreset) {
            j_3.a();
            boolean showADs = false;
            if (!Objects.equals(UserData.userType, "zzz")) {
                try {
                    if (downloaded) {
                        AdsConfig.interPresetExitCounter = 0;
                        showADs = false;
                    } else {

                        AdsConfig.interPresetExitCounter++;
                        if (AdsConfig.adsModel == null) {
                            // Fetch adsModel
                            AdsUtils.fetchAdsModel();
                        }
                        showADs = AdsConfig.adsModel.getInterPresetExit().isShow();

                        if (showADs) {
                            if (AdsConfig.interPresetExitCounter >= AdsConfig.adsModel.getInterPresetExit().getFrequency()) {
                                AdsConfig.interPresetExitCounter = 0;
                                Log.d("ads_utl_tagg", "reqInterPresetExitShow: " + AdsConfig.interPresetExitCounter);

                            } else {
                                int frequencyPending = AdsConfig.adsModel.getInterPresetExit().getFrequency();

                                showADs = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    showADs = true;
                }

            }
            if (showADs && adManager.isInterstitialLoaded()) {
                adManager.showInterstitial(PresetActivity.this);
            }
            super.onBackPressed();
        } else {
            // The screen was reached by name, so back leads to MainActivity and closes it.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            Log.d(logTag, "onBackPressed: else");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Runs the review check on every resume, which covers downloads that finished while the
        // activity was paused, because onDownloadFinished checks only while resumed.
        checkForReview();
        if (lightroomMissing) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(colorDrawable);
            }
            dialog.setContentView(R.layout.dialog_layout);
            dialog.setCancelable(true);

            TextView cancelText = (TextView) dialog.findViewById(R.id.txtDialogTitle);
            TextView descText = (TextView) dialog.findViewById(R.id.txtDialogDesc);
            Button btnPositive = (Button) dialog.findViewById(R.id.btnDialogPositive);
            Button btnNegative = (Button) dialog.findViewById(R.id.btnDialogNegative);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.imgAnimation);
            imageView.setVisibility(View.GONE);
            cancelText.setText("Lightroom not installed");
            descText.setText("It seems like you have not installed Adobe Lightroom. Install Adobe Lightroom to continue");
            btnNegative.setVisibility(View.GONE);
            btnPositive.setText("Install");

            if (resumed)
                dialog.show();
            else
                Toast.makeText(this, "Adobe Lightroom not installed", Toast.LENGTH_LONG).show();
            btnPositive.setOnClickListener(new InstallClickListener(this, this));
            // Cleared after one showing so the dialog does not come back on the next resume.
            lightroomMissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity's callback from the application-level ad manager, which outlives
        // the activity.
        adManager.setInterstitialCallback(null);
        adManager = null;
        downloadTask = null;
    }

    @Override
    public void onDownloadFinished(boolean completed) {
        // A failed download leaves downloaded false, so the review flow and the exit-ad reset both
        // treat it as not downloaded.
        downloaded = completed;
        hideLoading();
        String textToShow;
        if (completed) {
            textToShow = "Preset Downloaded";
            // Checks only in the foreground; otherwise onResume runs the check later.
            if (resumed)
                checkForReview();

        } else
            textToShow = "Something went wrong";
        Toast.makeText(this, textToShow, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a review manager and requests review info only while reviewInfo is null, with
     * ReviewInfoListener receiving the result. When reviewService.a is null, the code logs that
     * the store app is missing or unofficial and fails the request at once with an error object
     * instead.
     */
    public final void requestReview() {
        if (reviewInfo == null) {
            // Enable the Play Core dialog wrapper activity
            PackageManager packageManager = getPackageManager();
            ComponentName componentName = new ComponentName(getPackageName(),
                    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
            g.e.b.c.a.M0(packageManager, componentName, 1);

            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }
            reviewManager = new g.e.b.d.a.f.c(new g.e.b.d.a.f.h_2(context));
            g.e.b.d.a.f.h_2 reviewService = reviewManager.a;
            g.e.b.d.a.d.f_2 logger = g.e.b.d.a.f.h_2.c;
            logger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
            r request;
            if (reviewService.a == null) {
                logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
                g.e.b.d.a.f.e_2 error = new g.e.b.d.a.f.e_2();
                request = new r();
                request.b(error);
            } else {
                n source = new n<>();
                reviewService.a.a(new g.e.b.d.a.f.f_2(reviewService, source, source));
                request = source.a;
            }
            ReviewInfoListener listener = new ReviewInfoListener(this);
            Executor executor = g.e.b.d.a.h.e_2.a;
            request.b.a(new g_2<>(executor, listener));
            request.c();
        }
    }

    @Override
    public void onProgress(long totalBytes, long downloadedBytes) {
        // Byte counts are cast to int, so sizes above Integer.MAX_VALUE wrap. The animated
        // setProgress overload exists only from API 24, so older devices get the max set but no
        // progress. Any exception from the bar is ignored.
        try {
            loadProgress.setMax((int) totalBytes);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                loadProgress.setProgress((int) downloadedBytes, true);

        } catch (Exception ignored) {
        }


    }

    /**
     * Checks that the required package is installed, counts the import, logs analytics, then
     * queues the preset's .dng into the app's files directory and adds to the preset's download
     * counter. If the package is missing it hides the dialog, sets downloaded and lightroomMissing
     * and returns, leaving onResume to show the install dialog.
     */
    public final void startDownload() {
        downloaded = false;
        Log.d(logTag, "initDownload: ");
        boolean gotLr = false;
        // The scan of installed applications stops at the first exact package-name match.
        for (ApplicationInfo packageInfo : getApplicationContext().getPackageManager()
                .getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (packageInfo.packageName.equals("com.adobe.lrmobile")) {
                gotLr = true;
                break;
            }
        }
        if (!gotLr) {
            hideLoading();
            downloaded = true;
            lightroomMissing = true;
            return;
        }

        // Only non-"zzz" users get the extra toast; every user gets the determinate status dialog.
        if (!Objects.equals(UserData.userType, "zzz"))
            Toast.makeText(PresetActivity.this, "Downloading...", Toast.LENGTH_SHORT).show();
        showStatus("Downloading...");

        // A folder under external storage is created if it is absent, while the download itself
        // goes to getFilesDir below.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.dorteno.gardenex");
        if (!dir.exists())
            dir.mkdirs();

        Context context = getApplicationContext();
        // The import count is raised before the download starts, so failed or cancelled downloads
        // still count. For example, a stored "4" becomes "5", and both the preference and the
        // analytics event carry that value.
        int importCount = Integer.parseInt(String.valueOf(context.getSharedPreferences("UserData", 0).getString("presetImport", "0"))) + 1;

        Context context2 = getApplicationContext();
        String str = Integer.toString(importCount);
        SharedPreferences.Editor edit = context2.getSharedPreferences("UserData", 0).edit();
        edit.putString("presetImport", str);
        edit.apply();

        // getType() is dereferenced directly here, so it must not be null. Premium presets log
        // "select_preset_premium" and all others log "select_preset".
        if (preset.getType().equals("premium")) {

            Bundle downloadItemBundle = new Bundle();
            downloadItemBundle.putString("item_name", preset.getName());
            downloadItemBundle.putString("content_type", "preset");
            downloadItemBundle.putString("import_count", Integer.toString(importCount));
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("select_preset_premium", downloadItemBundle);

        } else {
            Bundle downloadItemBundle = new Bundle();
            downloadItemBundle.putString("item_name", preset.getName());
            downloadItemBundle.putString("content_type", "preset");
            downloadItemBundle.putString("import_count", Integer.toString(importCount));
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("select_preset", downloadItemBundle);
        }

        downloadTask = new PresetDownloader(PresetActivity.this, preset);
        // Configure PRDownloader and download the preset's .dng into the app's files directory
        try {
            g.d.j.a httpClient = new g.d.j.a();
            g.d.k.a config = g.d.k.a.f;
            config.a = 30000;
            config.b = 30000;
            config.c = "PRDownloader";
            config.d = httpClient;
            config.e = new g.d.h.c();
            g.d.k.b.a();
            File filesDir = downloadTask.context.getFilesDir();
            String url = downloadTask.preset.getDng();
            String dirPath = filesDir.getAbsolutePath();
            // The file name is the preset name plus ".dng", so two presets with the same name
            // write to the same file in filesDir.
            String fileName = downloadTask.preset.getName() + ".dng";
            e_2 requestBuilder = new e_2(url, dirPath, fileName);
            g.d.l.a request = new g.d.l.a(requestBuilder);
            request.k = new DownloadProgressListener(downloadTask);
            // The progress and status listeners both wrap downloadTask, and the id returned by the
            // request is stored on it.
            downloadTask.downloadId = request.d(new DownloadStatusListener(downloadTask));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or queuing the request is reported as a failed download
            // through downloadTask's listener.
            downloadTask.listener.onDownloadFinished(false);
        }
        // Runs right after the request is queued, before its outcome is known, and is keyed by the
        // preset's name under "recents".
        FirebaseFirestore.c().a("recents").d(preset.getName()).e("downloads", k_2.b(1L));
    }

}
