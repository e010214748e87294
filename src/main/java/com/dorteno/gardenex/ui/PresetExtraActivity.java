/*
 * Builds the screen shown after a preset is chosen. onCreate inflates the layout, looks up every
 * required view by hand and wraps them in a PresetExtraBinding, or throws naming the first view it
 * cannot find. It then reads the Preset from the intent and fills the before and after images, a
 * status line, the menu click listeners and, when the shared preset list holds more than eight
 * entries, a two-column grid of eight random ones. Ads are paced by two counters kept on the
 * InterstitialAdViewModel: retryCount gates the interstitial and impressionCount gates the banner,
 * and each is reset to zero when its configured frequency is reached. A stored import counter is
 * bumped and a selection event is logged on each run. The banner AdView exists only on runs that
 * reach its branch, so the lifecycle methods check it for null or guard it with a try.
 */
package com.dorteno.gardenex.ui;

import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.gardenex.ui.GlideLoadListener;
import app.gardenex.ui.MorePresetAdapter;
import app.gardenex.ui.PresetAdapter;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.BannerPresetExtra;
import com.dorteno.gardenex.model.InterPreset;
import com.dorteno.gardenex.model.Preset;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.factor.bouncy.BouncyNestedScrollView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.PresetExtraBinding;

import app.util.DisplayUtils;

import app.premium.PremiumChecker;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

import app.ui.AdBannerLayoutListener;
import app.ui.AdCallback;
import app.ui.BannerImpressionListener;
import app.ui.DelayedAction;
import app.ui.ExtraMenuClickListener;
import app.ui.InjectableActivity;

import app.ads2.InterstitialAdViewModel;
import app.ads2.PresetViewModel2;
import app.ads2.SharePresetJob;
import app.ads2.UserTypeViewModel;

import java.util.ArrayList;
import java.util.Random;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Each field is public, so code outside this class can read and write it. Most of the screen's
 * state lives in the two view models rather than in the activity itself.
 */
public final class PresetExtraActivity extends InjectableActivity {
   /**
    * The ad view model holds the interstitial and banner counters that onCreate increments, along
    * with the remote config those counters are compared against. onCreate reaches it only through
    * getAdViewModel.
    */
   public InterstitialAdViewModel adViewModel;
   /**
    * This stays null unless onCreate takes the banner branch. onPause and onResume therefore check
    * it for null, and onDestroy wraps its use in a try.
    */
   public AdView adView;
   public boolean isLoaded;
   /**
    * This is assigned in onCreate only after every looked-up view has been found. Code that runs
    * later in onCreate relies on it being non-null.
    */
   public PresetExtraBinding binding;
   /**
    * The instance comes from a ViewModelProvider scoped to this activity, so the same instance is
    * returned across configuration changes. Its preset field is the Preset read from the intent.
    */
   public PresetViewModel2 viewModel;
   /**
    * Its dataStore holds the "presetImport" counter in the "UserData" store, which onCreate reads,
    * increments and writes back.
    */
   public UserTypeViewModel appViewModel;

   /**
    * The constructor passes the fixed value 5 to InjectableActivity. The activity's own setup
    * happens in onCreate, not here.
    */
   public PresetExtraActivity() {
      super(5);
   }

   // Starts the preset import job and logs when Lightroom is not installed.
   public static final void startPresetImport(PresetExtraActivity activity) {
      PresetViewModel2 viewModel = activity.viewModel;
      // viewModelScope ties the launched job to the view model's lifetime rather than to this
      // activity instance. If the activity is recreated, the job can keep running.
      CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
      // CoroutineStart.DEFAULT schedules the job at once on the main dispatcher, so this method
      // returns before the job has done any work.
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SharePresetJob(viewModel, activity, null));
      // The install check runs right after the launch and does not depend on the job's outcome, so
      // the event is logged even if the job later fails.
      if(!DisplayUtils.hasTargetAppInstalled(activity)) {
         FirebaseAnalytics.getInstance(activity.getApplicationContext()).logEvent("lr_not_installed", new Bundle());
      }
   }

   /**
    * Every ad-related access in onCreate goes through this getter, both for the interstitial
    * counter and for the banner counter.
    */
   public final InterstitialAdViewModel getAdViewModel() {
      return this.adViewModel;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The theme is set before the layout is inflated a few lines below. This way the inflater
      // resolves the views' theme attributes against AppTheme.
      this.setTheme(R.style.AppTheme);
      Application application = this.getApplication();
      ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(application);
      this.viewModel = (PresetViewModel2) new ViewModelProvider(this, factory).get(PresetViewModel2.class);
      // The layout is inflated with no parent and is not attached. The root is later cast to
      // ConstraintLayout and passed to setContentView only after every child lookup has succeeded.
      View view = this.getLayoutInflater().inflate(R.layout.activity_preset_extra, null, false);
      // missingId always names the view whose lookup is in progress or has just failed. For the
      // first ten lookups, from adContainer through layoutHelp, it is set before the lookup, so a
      // null result simply falls through to the throw at the end. For later lookups it is set in
      // the matching else branch instead. For example, if imgHelp is absent, missingId stays
      // R.id.imgHelp and the message names it.
      int missingId = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
      if(adContainer != null) {
         missingId = R.id.container;
         LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
         if(container != null) {
            missingId = R.id.imgAfter;
            ImageView imgAfter = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAfter);
            if(imgAfter != null) {
               missingId = R.id.imgBack;
               ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
               if(imgBack != null) {
                  missingId = R.id.imgBefore;
                  ImageView imgBefore = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBefore);
                  if(imgBefore != null) {
                     missingId = R.id.imgHelp;
                     ImageView imgHelp = (ImageView) ViewBindings.findChildViewById(view, R.id.imgHelp);
                     if(imgHelp != null) {
                        missingId = R.id.imgPremium;
                        ImageView imgPremium = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPremium);
                        if(imgPremium != null) {
                           missingId = R.id.imgShare;
                           // imgShare is only checked for presence. It is not kept and is not
                           // passed to the binding constructor, so a layout without it still fails
                           // here.
                           if(((ImageView) ViewBindings.findChildViewById(view, R.id.imgShare)) != null) {
                              missingId = R.id.layout;
                              ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout);
                              if(layout != null) {
                                 missingId = R.id.layoutAction;
                                 ConstraintLayout layoutAction = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutAction);
                                 if(layoutAction != null) {
                                    missingId = R.id.layoutHelp;
                                    LinearLayout layoutHelp = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHelp);
                                    if(layoutHelp != null) {
                                       // The cast assumes the layout's root element is a
                                       // ConstraintLayout. If it were any other type, the cast
                                       // would throw a ClassCastException before any further
                                       // lookups run.
                                       ConstraintLayout root = (ConstraintLayout) view;
                                       ConstraintLayout layoutParentPreset = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutParentPreset);
                                       if(layoutParentPreset != null) {
                                          LinearLayout layoutPremium = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutPremium);
                                          if(layoutPremium != null) {
                                             LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutShare);
                                             if(layoutShare != null) {
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                if(progressBar != null) {
                                                   CircularProgressIndicator progressDownload = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressDownload);
                                                   if(progressDownload != null) {
                                                      LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progressLayout);
                                                      if(progressLayout != null) {
                                                         // progressLoad, like scrollView below, must be
                                                         // present for onCreate to succeed, but neither is
                                                         // handed to the binding.
                                                         if(((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressLoad)) != null) {
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                            if(recyclerView != null) {
                                                               if(((BouncyNestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView)) != null) {
                                                                  TextView tvPremium = (TextView) ViewBindings.findChildViewById(view, R.id.tvPremium);
                                                                  if(tvPremium != null) {
                                                                     TextView tvProgressDownload = (TextView) ViewBindings.findChildViewById(view, R.id.tvProgressDownload);
                                                                     if(tvProgressDownload != null) {
                                                                        TextView tvShare = (TextView) ViewBindings.findChildViewById(view, R.id.tvShare);
                                                                        if(tvShare != null) {
                                                                           TextView txtName = (TextView) ViewBindings.findChildViewById(view, R.id.txtName);
                                                                           if(txtName != null) {
                                                                              TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, R.id.txtStatus);
                                                                              if(txtStatus != null) {
                                                                                 TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                                 if(txtTitle != null) {
                                                                                    TextView txtType = (TextView) ViewBindings.findChildViewById(view, R.id.txtType);
                                                                                    if(txtType != null) {
                                                                                       View viewBannerLine = ViewBindings.findChildViewById(view, R.id.viewBannerLine);
                                                                                       if(viewBannerLine != null) {
                                                                                          View viewBgDownload = ViewBindings.findChildViewById(view, R.id.viewBgDownload);
                                                                                          if(viewBgDownload != null) {
                                                                                             // The constructor arguments are positional, so their
                                                                                             // order must match the PresetExtraBinding
                                                                                             // constructor exactly. Two views of the same type in
                                                                                             // swapped positions would still compile and would be
                                                                                             // wired silently to the wrong fields.
                                                                                             this.binding = new PresetExtraBinding(root, adContainer, container, imgAfter, imgBack, imgBefore, imgHelp, imgPremium, layout, layoutAction, layoutHelp, layoutParentPreset, layoutPremium, layoutShare, progressBar, progressDownload, progressLayout, recyclerView, tvPremium, tvProgressDownload, tvShare, txtName, txtStatus, txtTitle, txtType, viewBannerLine, viewBgDownload);
                                                                                             this.setContentView(root);
                                                                                             // The instance returned here is not kept. Each later
                                                                                             // analytics call fetches it again with getInstance.
                                                                                             FirebaseAnalytics.getInstance(this);
                                                                                             // The intent must carry a Preset under the key
                                                                                             // "preset". The next block calls isLocked on it
                                                                                             // without a null check, so if the extra is missing,
                                                                                             // onCreate throws at that point.
                                                                                             this.viewModel.preset = (Preset) this.getIntent().getParcelableExtra("preset");
                                                                                             Preset preset = this.viewModel.preset;
                                                                                             // Shows an interstitial every N-th unlocked preset; otherwise the delayed timer runs.
                                                                                             interstitial: {
                                                                                                // When an interstitial is shown, the labelled break
                                                                                                // skips timer.start, so the DelayedAction timer runs
                                                                                                // only when no interstitial is shown.
                                                                                                CountDownTimer timer;
                                                                                                // A locked preset, a premium user and a count below
                                                                                                // the frequency each end at the DelayedAction timer.
                                                                                                // Only an unlocked preset viewed by a non-premium
                                                                                                // user advances retryCount.
                                                                                                if(!preset.isLocked()) {
                                                                                                   InterstitialAdViewModel interstitialModel = this.getAdViewModel();
                                                                                                   if(!PremiumChecker.isPremium()) {
                                                                                                      // The pre-increment stores the new count back on the
                                                                                                      // view model, so it persists between visits for as
                                                                                                      // long as that view model lives. For example, with a
                                                                                                      // frequency of 3 and a starting count of 0, the
                                                                                                      // first two visits reach 1 and 2 and fall through to
                                                                                                      // the timer. The third visit reaches 3 and resets
                                                                                                      // the counter.
                                                                                                      int presetCount = ++interstitialModel.retryCount;
                                                                                                      InterPreset interPreset = interstitialModel.config.repository.getInterPreset();
                                                                                                      // The comparison uses >= rather than ==, so if the
                                                                                                      // configured frequency drops below a count already
                                                                                                      // reached, the very next visit qualifies.
                                                                                                      if(interPreset.isShow && presetCount >= interPreset.getFrequency()) {
                                                                                                         // The reset happens before the loaded check. If no
                                                                                                         // interstitial is loaded, this turn is used up
                                                                                                         // anyway, and the flow falls through to the timer.
                                                                                                         interstitialModel.retryCount = 0;
                                                                                                         if(this.getAdViewModel().isInterstitialAdLoaded()) {
                                                                                                            // The listener is attached before releaseAd is
                                                                                                            // called, so AdCallback is in place before any ad
                                                                                                            // events can be delivered.
                                                                                                            this.getAdViewModel().setAdListener(new AdCallback(this, 1));
                                                                                                            this.getAdViewModel().releaseAd(this);
                                                                                                            // This event is logged whenever releaseAd returns
                                                                                                            // without throwing, regardless of what the ad itself
                                                                                                            // does afterwards.
                                                                                                            FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("inter_preset_imp", new Bundle());
                                                                                                            break interstitial;
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                   // Both branches build the same DelayedAction(this,
                                                                                                   // 1). The only reason for the if is to decide
                                                                                                   // whether retryCount is counted first.
                                                                                                   timer = new DelayedAction(this, 1);
                                                                                                } else {
                                                                                                   timer = new DelayedAction(this, 1);
                                                                                                }
                                                                                                timer.start();
                                                                                             }
                                                                                             // The preset is read from the intent a second time,
                                                                                             // which overwrites the value stored above.
                                                                                             // Everything below reads viewModel.preset.
                                                                                             this.viewModel.preset = (Preset) this.getIntent().getParcelableExtra("preset");
                                                                                             RequestManager afterManager = Glide.with(this);
                                                                                             Preset afterPreset = this.viewModel.preset;
                                                                                             // The after image is the only load with a
                                                                                             // GlideLoadListener attached. The before image below
                                                                                             // is loaded without a listener.
                                                                                             RequestBuilder afterRequest = afterManager.load(afterPreset != null ? afterPreset.getImgAfter() : null).listener(new GlideLoadListener(this, 2));
                                                                                             afterRequest.into(this.binding.imgAfter);
                                                                                             RequestManager beforeManager = Glide.with(this);
                                                                                             Preset beforePreset = this.viewModel.preset;
                                                                                             RequestBuilder beforeRequest = beforeManager.load(beforePreset != null ? beforePreset.getImgBefore() : null);
                                                                                             beforeRequest.into(this.binding.imgBefore);
                                                                                             // Turning on clip-to-outline makes the layout's
                                                                                             // children clip to the outline of its background, so
                                                                                             // the images follow that shape.
                                                                                             this.binding.layout.setClipToOutline(true);
                                                                                             // The preset name is joined with a fixed suffix. For
                                                                                             // example, a preset named "Summer" produces "Summer
                                                                                             // Downloaded".
                                                                                             String downloadedText = this.viewModel.preset.getName() + " Downloaded";
                                                                                             this.binding.txtName.setText(downloadedText);
                                                                                             TextView statusView;
                                                                                             String statusText;
                                                                                             // Both outcomes write to txtType, not txtStatus.
                                                                                             // Only the message changes, depending on whether the
                                                                                             // target app is installed.
                                                                                             if(!DisplayUtils.hasTargetAppInstalled(this)) {
                                                                                                statusView = this.binding.txtType;
                                                                                                statusText = "Can't import preset to Lightroom\nPlease install Adobe Lightroom app to import the preset";
                                                                                             } else {
                                                                                                statusView = this.binding.txtType;
                                                                                                statusText = "Successfully imported to Lightroom";
                                                                                             }
                                                                                             statusView.setText(statusText);
                                                                                             // Each view gets its own ExtraMenuClickListener,
                                                                                             // distinguished by the codes 0 to 4. A new target
                                                                                             // view needs its own code, one that
                                                                                             // ExtraMenuClickListener handles.
                                                                                             this.binding.txtTitle.setOnClickListener(new ExtraMenuClickListener(this, 0));
                                                                                             this.binding.imgBack.setOnClickListener(new ExtraMenuClickListener(this, 1));
                                                                                             // For premium users the premium row is hidden, but
                                                                                             // the listener below is still attached to it.
                                                                                             // Because the view is gone, it cannot be clicked.
                                                                                             if(PremiumChecker.isPremium()) {
                                                                                                this.binding.layoutPremium.setVisibility(View.GONE);
                                                                                             }
                                                                                             this.binding.layoutPremium.setOnClickListener(new ExtraMenuClickListener(this, 2));
                                                                                             this.binding.layoutShare.setOnClickListener(new ExtraMenuClickListener(this, 3));
                                                                                             this.binding.layoutHelp.setOnClickListener(new ExtraMenuClickListener(this, 4));
                                                                                             // morePresets holds references to items from the
                                                                                             // shared list, not copies, so the adapter sees the
                                                                                             // same objects as PresetAdapter.
                                                                                             ArrayList morePresets = new ArrayList<>();
                                                                                             // PresetAdapter.presets is a static list, so its
                                                                                             // contents depend on whatever filled it earlier in
                                                                                             // the process. If it is empty at this point, the
                                                                                             // grid is hidden.
                                                                                             ArrayList presetList = PresetAdapter.presets;
                                                                                             if(!presetList.isEmpty()) {
                                                                                                // The grid appears only when the list has more than
                                                                                                // eight entries. A list of one to eight presets
                                                                                                // hides it, just as an empty list does.
                                                                                                if(presetList.size() > 8) {
                                                                                                   // Picks 8 distinct random presets for the list.
                                                                                                   ArrayList pickedIndexes = new ArrayList<>();
                                                                                                   for(int i = 0; i < 8; i++) {
                                                                                                      Random random = new Random();
                                                                                                      int index;
                                                                                                      // The loop retries until it draws an index not yet
                                                                                                      // picked. Because the list has at least nine entries
                                                                                                      // and at most seven are already taken, a free index
                                                                                                      // always exists, so the loop ends. For example, with
                                                                                                      // ten presets, the eighth pick has three free
                                                                                                      // indexes to hit.
                                                                                                      while(true) {
                                                                                                         index = random.nextInt(PresetAdapter.presets.size());
                                                                                                         // The int is autoboxed to an Integer, and contains
                                                                                                         // compares with equals, so an index matches one
                                                                                                         // stored earlier by value.
                                                                                                         if(!pickedIndexes.contains(index)) {
                                                                                                            break;
                                                                                                         }
                                                                                                         random = new Random();
                                                                                                      }
                                                                                                      // Storing the index, rather than the preset itself,
                                                                                                      // is what keeps the eight picks distinct even when
                                                                                                      // two presets in the list are equal.
                                                                                                      pickedIndexes.add(Integer.valueOf(index));
                                                                                                      Object picked = PresetAdapter.presets.get(index);
                                                                                                      morePresets.add(picked);
                                                                                                   }
                                                                                                   this.getAdViewModel();
                                                                                                   MorePresetAdapter moreAdapter = new MorePresetAdapter(this, morePresets);
                                                                                                   this.binding.recyclerView.setAdapter(moreAdapter);
                                                                                                   // The staggered grid uses two columns and scrolls
                                                                                                   // vertically, so the eight items fill four rows,
                                                                                                   // each holding two items of possibly different
                                                                                                   // heights.
                                                                                                   StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                                                                                   this.binding.recyclerView.setLayoutManager(layoutManager);
                                                                                                   // Up to six off-screen item views are kept bound and
                                                                                                   // are reused without rebinding. Others go back to
                                                                                                   // the shared recycled pool.
                                                                                                   this.binding.recyclerView.setItemViewCacheSize(6);
                                                                                                } else {
                                                                                                   this.binding.recyclerView.setVisibility(View.GONE);
                                                                                                }
                                                                                             } else {
                                                                                                this.binding.recyclerView.setVisibility(View.GONE);
                                                                                             }
                                                                                             // The four views are passed in this fixed order to
                                                                                             // PresetViewModel2.animateOut.
                                                                                             View[] animatedViews = new View[4];
                                                                                             animatedViews[0] = this.binding.layoutParentPreset;
                                                                                             animatedViews[1] = this.binding.layoutPremium;
                                                                                             animatedViews[2] = this.binding.layoutShare;
                                                                                             animatedViews[3] = this.binding.layoutHelp;
                                                                                             PresetViewModel2.animateOut(this, animatedViews);
                                                                                             // The count is stored as a string, parsed,
                                                                                             // incremented and stored again, with "0" used as the
                                                                                             // default when none exists. For example, a stored
                                                                                             // "4" becomes "5", and that new value is also used
                                                                                             // as import_count below. A stored value that is not
                                                                                             // a number makes parseInt throw a
                                                                                             // NumberFormatException.
                                                                                             String importCount = String.valueOf(Integer.parseInt(this.appViewModel.dataStore.getString("presetImport", "0", "UserData")) + 1);
                                                                                             this.appViewModel.dataStore.putString("presetImport", importCount, "UserData");
                                                                                             Bundle eventParams;
                                                                                             FirebaseAnalytics analytics;
                                                                                             String eventName;
                                                                                             // The two branches build the same three parameters.
                                                                                             // Only the event name differs, depending on premium
                                                                                             // status.
                                                                                             if(PremiumChecker.isPremium()) {
                                                                                                eventParams = new Bundle();
                                                                                                Preset selectedPreset = this.viewModel.preset;
                                                                                                eventParams.putString("item_name", selectedPreset.getName());
                                                                                                eventParams.putString("content_type", "preset");
                                                                                                eventParams.putString("import_count", importCount);
                                                                                                analytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                                                                                                eventName = "select_preset_premium";
                                                                                             } else {
                                                                                                eventParams = new Bundle();
                                                                                                Preset selectedPreset = this.viewModel.preset;
                                                                                                eventParams.putString("item_name", selectedPreset.getName());
                                                                                                eventParams.putString("content_type", "preset");
                                                                                                eventParams.putString("import_count", importCount);
                                                                                                analytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                                                                                                eventName = "select_preset";
                                                                                             }
                                                                                             analytics.logEvent(eventName, eventParams);
                                                                                             // The banner counter follows the same pattern as the
                                                                                             // interstitial one. Premium users never advance it
                                                                                             // and always reach the hiding code below.
                                                                                             InterstitialAdViewModel bannerModel = this.getAdViewModel();
                                                                                             // Shows the banner every N-th preset; otherwise hides the banner area.
                                                                                             if(!PremiumChecker.isPremium()) {
                                                                                                // impressionCount is separate from retryCount, so
                                                                                                // the banner and interstitial frequencies are
                                                                                                // counted independently. For example, with a banner
                                                                                                // frequency of 2, every second non-premium visit
                                                                                                // shows the banner.
                                                                                                int bannerCount = ++bannerModel.impressionCount;
                                                                                                BannerPresetExtra bannerPreset = bannerModel.config.repository.getBannerPresetExtra();
                                                                                                // The >= test and the reset to zero work exactly as
                                                                                                // they do for the interstitial counter above.
                                                                                                if(bannerPreset.isShow && bannerCount >= bannerPreset.getFrequency()) {
                                                                                                   bannerModel.impressionCount = 0;
                                                                                                   (this.adView = new AdView(this)).setAdListener(new BannerImpressionListener(2));
                                                                                                   ViewGroup bannerHost = this.binding.adContainer;
                                                                                                   bannerHost.addView(this.adView);
                                                                                                   ViewGroup.LayoutParams layoutParams = this.binding.adContainer.getLayoutParams();
                                                                                                   Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
                                                                                                   DisplayMetrics metrics = new DisplayMetrics();
                                                                                                   defaultDisplay.getMetrics(metrics);
                                                                                                   float density = metrics.density;
                                                                                                   float containerWidth = this.binding.adContainer.getWidth();
                                                                                                   // During onCreate the container has usually not been
                                                                                                   // laid out yet, so its width reads 0 and the screen
                                                                                                   // width in pixels is used instead. That width is
                                                                                                   // divided by the density to get dp. For example,
                                                                                                   // 1080 px at density 2.75 gives 392 dp, and the
                                                                                                   // adaptive banner height for that width, converted
                                                                                                   // to pixels, becomes the container's height.
                                                                                                   layoutParams.height = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density)).getHeightInPixels(this);
                                                                                                   // Further banner setup is left to
                                                                                                   // AdBannerLayoutListener, which is registered to run
                                                                                                   // on the container's global layout events.
                                                                                                   this.binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(this, 2));
                                                                                                   // Returning here skips the hiding code below, so the
                                                                                                   // banner line and container stay visible only on the
                                                                                                   // banner path.
                                                                                                   return;
                                                                                                }
                                                                                             }
                                                                                             // Every path that does not create a banner ends
                                                                                             // here, so both the divider line and the ad
                                                                                             // container are hidden.
                                                                                             this.binding.viewBannerLine.setVisibility(View.GONE);
                                                                                             this.binding.adContainer.setVisibility(View.GONE);
                                                                                             return;
                                                                                          }
                                                                                          missingId = R.id.viewBgDownload;
                                                                                       } else {
                                                                                          missingId = R.id.viewBannerLine;
                                                                                       }
                                                                                    } else {
                                                                                       missingId = R.id.txtType;
                                                                                    }
                                                                                 } else {
                                                                                    missingId = R.id.txtTitle;
                                                                                 }
                                                                              } else {
                                                                                 missingId = R.id.txtStatus;
                                                                              }
                                                                           } else {
                                                                              missingId = R.id.txtName;
                                                                           }
                                                                        } else {
                                                                           missingId = R.id.tvShare;
                                                                        }
                                                                     } else {
                                                                        missingId = R.id.tvProgressDownload;
                                                                     }
                                                                  } else {
                                                                     missingId = R.id.tvPremium;
                                                                  }
                                                               } else {
                                                                  missingId = R.id.scrollView;
                                                               }
                                                            } else {
                                                               missingId = R.id.recyclerView;
                                                            }
                                                         } else {
                                                            missingId = R.id.progressLoad;
                                                         }
                                                      } else {
                                                         missingId = R.id.progressLayout;
                                                      }
                                                   } else {
                                                      missingId = R.id.progressDownload;
                                                   }
                                                } else {
                                                   missingId = R.id.progressBar;
                                                }
                                             } else {
                                                missingId = R.id.layoutShare;
                                             }
                                          } else {
                                             missingId = R.id.layoutPremium;
                                          }
                                       } else {
                                          missingId = R.id.layoutParentPreset;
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

      // getResourceName returns a name in the form package:type/entry, such as
      // "com.dorteno.gardenex:id/imgHelp". The message therefore names the first missing view that
      // was looked up.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      try {
         // AdView is a ViewGroup, so its child views are removed first and then the ad is
         // destroyed. If no banner was created, adView is null, and the resulting exception is
         // caught and ignored here.
         ViewGroup bannerGroup = this.adView;
         bannerGroup.removeAllViews();
         AdView banner = this.adView;
         banner.destroy();
      } catch (Exception e) {
      }
   }

   @Override
   public final void onPause() {
      // The banner is paused before super.onPause runs, so the ad stops while the activity is
      // still fully active.
      AdView banner = this.adView;
      if(banner != null) {
         banner.pause();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      // Here the order is the reverse of onPause: the activity resumes first, and only then is the
      // banner resumed.
      super.onResume();
      AdView banner = this.adView;
      if(banner != null) {
         banner.resume();
      }
   }
}
