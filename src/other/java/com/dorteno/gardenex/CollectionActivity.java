/*
 * Shows the presets of one named collection in a two-column staggered grid, loaded from Firestore,
 * and may show an interstitial and an adaptive banner. onCreate reads the collection name and size
 * from the launching intent and closes at once if either is missing. It then decides on ads from
 * the shared AdCounters and Config and calls loadPresets. loadPresets reads one document that
 * lists preset references, sorts them and fetches every referenced document, and only then fills
 * the grid. A failure along the way goes to showError, whose retry click calls loadPresets again.
 */
package com.dorteno.gardenex;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorteno.gardenex.Ads.AdCounters;
import com.dorteno.gardenex.Ads.AdSettings;
import com.dorteno.gardenex.Model.Config;
import com.dorteno.gardenex.Model.Preset;
import com.dorteno.gardenex.Network.FirestoreUtils;
import com.dorteno.gardenex.Utils.PresetComparator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import f.f.b.b.c.l;

import app.presets.core.ui.StaggeredPresetAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CollectionActivity extends AppCompatActivity {

    public TextView titleText, sizeText, statusText;
    public FirebaseFirestore firestore;
    public RecyclerView recyclerView;
    /**
     * Guards the banner request so the global layout listener, which can fire on every layout
     * pass, loads an ad only once.
     */
    public Boolean isLoaded = false;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    /**
     * Filled by loadPresets. After sorting, its index order is the order in which fetched
     * documents are written back.
     */
    public List<Preset> presets;
    public String collectionName, collectionSize;
    /**
     * Stays null unless onCreate took the banner path, so every lifecycle method checks it before
     * use.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);

        // The interstitial counter only advances when an interstitial is already loaded, so opens
        // with nothing loaded do not count toward the frequency.
        if (App.adManager.isInterstitialLoaded()) {
            boolean showAd = false;
            // When AdSettings.status equals this literal, no ad counting happens at all.
            if (!Objects.equals(AdSettings.status, "zzz")) {
                AdCounters.interCollection++;
                Config config = Config.INSTANCE;
                if (config.getInterCollection().isShow) {
                    // The counter resets when it reaches the configured frequency. With frequency
                    // 3 the ad shows on the third counted open, then the sixth, and so on. A
                    // frequency of 0 or less makes every counted open qualify.
                    if (AdCounters.interCollection >= config.getInterCollection().getFrequency()) {
                        AdCounters.interCollection = 0;
                        showAd = true;
                    }
                }
            }

            if (showAd) {
                App.adManager.showInterstitial(this);
            }
        }
        setContentView(R.layout.activity_collection);
        // Set on every open that reaches this point, before the intent extras are checked.
        AdCounters.collectionOpened = true;

        recyclerView = findViewById(R.id.recyclerView);
        titleText = findViewById(R.id.txtTitle);
        sizeText = findViewById(R.id.txtSize);

        progressLayout = findViewById(R.id.progressLayout);
        statusText = findViewById(R.id.txtStatus);
        progressBar = findViewById(R.id.progressBar);

        firestore = FirebaseFirestore.getInstance();
        presets = new ArrayList<>();
        collectionName = getIntent().getStringExtra("name");
        collectionSize = getIntent().getStringExtra("size");

        // Both extras are required. The name is the Firestore document id used by loadPresets, so
        // without it the screen closes and returns before any listener or query is set up.
        if (collectionName != null && collectionSize != null) {
            titleText.setText(collectionName);
            sizeText.setText(collectionSize + " presets available");
        } else {
            onBackPressed();
            return;
        }

        findViewById(R.id.layoutHeader).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        boolean showBanner = false;

        // The banner has its own counter with the same reset rule, but unlike the interstitial it
        // is counted on every open, whatever the ad loading state.
        if ((!Objects.equals(AdSettings.status, "zzz"))) {
            AdCounters.bannerCollection++;
            Config config = Config.INSTANCE;
            if (config.getBannerCollection().isShow) {
                if (AdCounters.bannerCollection >= config.getBannerCollection().getFrequency()) {
                    AdCounters.bannerCollection = 0;
                    showBanner = true;
                }
            }
        }

        if (showBanner) {
            FrameLayout adContainer = findViewById(R.id.adContainer);

            adView = new AdView(this);
            adContainer.addView(adView);
            // Reserves the adaptive banner's height in the container before any ad has loaded.
            adContainer.getLayoutParams().height = getAdSize().getHeightInPixels(this);
            // the banner is loaded once, after the container has been laid out
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (!isLoaded) {
                    isLoaded = true;
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    adView.setAdSize(getAdSize());
                    adView.loadAd(new AdRequest.Builder().build());
                }
            });
        } else {
            // With no banner, both the separator line and the container are removed from the
            // layout.
            findViewById(R.id.viewLine).setVisibility(View.GONE);
            ((FrameLayout)(findViewById(R.id.adContainer))).setVisibility(View.GONE);
        }
        loadPresets();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.removeAllViews();
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Converts the display width from pixels to dp for the anchored adaptive size. For example,
     * 1080 px at density 2.75 gives 392.7 dp, which is truncated to 392.
     */
    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        float widthDp = widthPixels / outMetrics.density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)widthDp);
    }

    /**
     * Reuses the progress layout as an error panel: it hides the spinner and turns the status text
     * into a retry button. Each call sets a new click listener, replacing any earlier one.
     */
    public static void showError(CollectionActivity obj) {
        obj.progressLayout.setVisibility(View.VISIBLE);
        obj.progressBar.setVisibility(View.INVISIBLE);
        obj.statusText.setVisibility(View.VISIBLE);
        obj.statusText.setText("Something went wrong \n Click to Retry");
        obj.statusText.setOnClickListener(v -> obj.loadPresets());
    }

    /**
     * Reads collections/{collectionName}/presets/presets, whose "presets" field maps each key to a
     * map of preset data.
     */
    public final void loadPresets() {
        firestore.collection("collections")
                .document(collectionName)
                .collection("presets")
                .document("presets")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        try {
                            // If the document does not exist, nothing else happens: the progress
                            // layout stays visible and no retry prompt appears.
                            if (documentSnapshot.exists()) {
                                // A missing field makes refList null, or a different map type
                                // fails the cast. Either way the catch below reports the error.
                                HashMap<String, Object> refList = (HashMap<String, Object>) documentSnapshot.get("presets");
                                // Keys and values come from the same unmodified map, so index i in
                                // both lists refers to the same entry.
                                ArrayList<String> keys = new ArrayList<>(refList.keySet());
                                ArrayList<Object> values = new ArrayList<>(refList.values());

                                // A retry starts the list again.
                                presets.clear();
                                for (int i = 0; i < keys.size(); i++) {
                                    presets.add(new Preset(keys.get(i), (HashMap) values.get(i)));
                                }
                                // calls[i] is built from presets.get(i) after sorting, and the
                                // success handler writes result i back into slot i, so both rely
                                // on this sorted index order.
                                Collections.sort(presets, new PresetComparator());
                                Task<?>[] calls = new Task<?>[presets.size()];
                                for (int i = 0; i < presets.size(); i++) {
                                    calls[i] = FirestoreUtils.getReference(presets.get(i).getRef(), firestore).get();
                                }

                                // On success each fetched document replaces the preset it was
                                // requested for, the list is shown and the progress layout hidden.
                                // On failure, the retry prompt is shown.
                                l.S(calls).addOnSuccessListener(results -> {
                                    // Each element must be a DocumentSnapshot for the cast in the
                                    // loop below, and the list size bounds the write-back.
                                    List<?> docs = (List<?>) results;
                                    for (int i = 0; i < docs.size(); i++) {
                                        presets.set(i, new Preset((DocumentSnapshot) docs.get(i)));
                                    }
                                    // A new layout manager and adapter are created on each
                                    // successful load, so a retry replaces the grid instead of
                                    // updating it.
                                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                    recyclerView.setAdapter(new StaggeredPresetAdapter(CollectionActivity.this, presets));
                                    progressLayout.setVisibility(View.GONE);
                                }).addOnFailureListener(task -> CollectionActivity.showError(CollectionActivity.this));
                            }
                        } catch (Exception e) {
                            // An exception while parsing or starting the fetches is logged to
                            // analytics as an "exception" event, with the message in the item
                            // name, and then the retry prompt is shown.
                            e.printStackTrace();
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "exception");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "PresetActivity");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PA_loading_" + e.getMessage());
                            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("exception", bundle);
                            CollectionActivity.showError(CollectionActivity.this);
                        }
                    }
                })
                .addOnFailureListener(e -> CollectionActivity.showError(CollectionActivity.this));
    }
}
