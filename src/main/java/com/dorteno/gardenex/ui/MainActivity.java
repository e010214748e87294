/*
 * Main screen that hosts a ViewPager2 with a five-entry bottom bar, and that ties in ads,
 * analytics and remote-config update prompts. onCreate binds the layout by hand and fails fast if
 * a required view is missing. It then either shows a splash interstitial or marks the splash
 * finished and runs checkForUpdates, which counts app opens and then shows an update dialog or
 * asks for an in-app review. Tab highlighting state lives in selectedIcon and selectedLabel,
 * shared by every selectTab call. resumeAdsEnabled links onBackPressed to onResume, so once the
 * exit interstitial is shown no app-open ad is requested on later resumes.
 */
package com.dorteno.gardenex.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dorteno.gardenex.R;

import app.gardenex.ui.ScreenPagerAdapter;

import app.dialog.DialogDismissListener;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.BottomBarBinding;
import databinding.DialogUpdateBinding;

import app.ui.InjectableActivity;
import app.ui.MainTabClickListener;
import app.ui.ExitDialogClickListener;
import app.ui.MainExitTask;
import app.ui.AppDataFetchJob;

import androidx.core.content.ContextCompat;

import app.ads2.InterstitialAdViewModel;
import app.ads2.UserTypeViewModel;
import app.ads2.ConfigViewModel;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import databinding.ActivityMainBinding;
import app.dialog.OverlayDialog;

import app.premium.PremiumChecker;

import app.callbacks.ResultDispatcher;

import databinding.SplashBinding;
import com.google.android.play.core.review.ReviewManager;

import app.ui.tabs.MainTabListener;

/**
 * Tab clicks and page changes are wired through MainTabClickListener and MainTabListener, each
 * constructed with this activity, so they can reach selectTab and binding from outside.
 */
public final class MainActivity extends InjectableActivity {
    /**
     * Built by hand in onCreate from the inflated layout; every other method reads views through
     * it, so none of them may run before onCreate has assigned it.
     */
    public ActivityMainBinding binding;
    public InterstitialAdViewModel adViewModel;
    public UserTypeViewModel appViewModel;
    /**
     * Log tag used by the update check, so its trace lines can be filtered together.
     */
    public final String tag = "main_act_tgg";
    /**
     * Icon of the currently highlighted tab; null until the first selectTab call, which onCreate
     * makes for the collection tab.
     */
    public ImageView selectedIcon;
    public TextView selectedLabel;
    /**
     * Cleared in onBackPressed after the exit interstitial is released; nothing in this class sets
     * it back to true.
     */
    public boolean resumeAdsEnabled;
    public ConfigViewModel configViewModel;
    /**
     * Holds the persisted open counter after checkForUpdates increments it; stays 0 if reading or
     * parsing the stored value fails.
     */
    public int openCount;

    public MainActivity() {
        super(2);
        // Starts enabled, so every onResume requests an app-open ad until the exit interstitial
        // turns it off.
        this.resumeAdsEnabled = true;
    }

    public final void checkForUpdates() {
        try {
            // The counter is stored as text under "appOpen" in the "AppData" store, with "0" as
            // the default. On the first run "0" becomes 1 and "1" is written back; on the third
            // run "2" becomes "3". A non-numeric stored value throws here, and the empty catch
            // below then skips the write and the analytics event.
            String openCountText = String.valueOf(Integer.parseInt(getAppViewModel().dataStore.getString("appOpen", "0", "AppData")) + 1);
            this.openCount = Integer.parseInt(openCountText);
            getAppViewModel().dataStore.putString("appOpen", openCountText, "AppData");
            Bundle bundle = new Bundle();
            bundle.putString("open_count", openCountText);
            bundle.putString("app_open", openCountText);
            // The same count goes out under two keys on one "app_open" event, so either key can be
            // queried.
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("app_open", bundle);
        } catch (Exception unused) {
        }
        String logTag = this.tag;
        Log.d(logTag, "checkForUpdates: ");
        try {
            // Dots are stripped so versions compare as plain integers: "2.4.1" gives 241, a remote
            // "2.5.0" gives 250 and takes the update path, and a remote "2.4.1" gives 241 and
            // takes the review path.
            int currentVersion = Integer.parseInt("2.4.1".replace(".", ""));
            int latestVersion = Integer.parseInt(getConfigViewModel().repository.getUpdate().getVersionName().replace(".", ""));
            boolean isShow = getConfigViewModel().repository.getUpdate().isShow;
            boolean isForceShow = getConfigViewModel().repository.getUpdate().isForceShow;
            Log.d(logTag, "checkForUpdates: " + currentVersion + ' ' + latestVersion + ' ' + getConfigViewModel().repository.getUpdate().getVersionName());
            // Equal or newer local version means no update prompt. The review flow is then
            // requested only when openCount is above 1, so the first counted open, or a failed
            // counter read that leaves openCount at 0, returns without asking.
            if (currentVersion >= latestVersion) {
                if (this.openCount > 1) {
                    Log.d(logTag, "showReviewFlow: ");
                    ReviewManager reviewManager = ReviewManagerFactory.create(this);
                    Task reviewTask = reviewManager.requestReviewFlow();
                    // requestReviewFlow is asynchronous. Its completion is handed to
                    // ResultDispatcher together with the manager and this activity, and this
                    // method returns as soon as the listener is registered.
                    reviewTask.addOnCompleteListener(new ResultDispatcher(1, reviewManager, this));
                    return;
                }
                return;
            }
            Log.d(logTag, "checkForUpdates: if");
            // A newer remote version with isShow false shows nothing; isForceShow only matters
            // once this check passes.
            if (!isShow) {
                return;
            }
            Log.d(logTag, "checkForUpdates: isShow");
            try {
                // Dialog errors are swallowed here, so they do not reach the outer catch and are
                // not logged.
                showUpdateDialog(isForceShow);
            } catch (Exception unused2) {
            }
        } catch (Exception e) {
            // Catches a missing update config or a version name that does not parse as digits
            // after dots are removed; the check is just logged and abandoned.
            Log.d(logTag, "checkForUpdates: catch" + e.getMessage());
        }
    }

    public final InterstitialAdViewModel getAdViewModel() {
        return this.adViewModel;
    }

    public final UserTypeViewModel getAppViewModel() {
        return this.appViewModel;
    }

    public final ConfigViewModel getConfigViewModel() {
        return this.configViewModel;
    }

    /**
     * Moves the accent highlight from the previously selected tab to the given icon and label, and
     * always hides the editor indicator view first.
     */
    public final void selectTab(ImageView imageView, TextView textView) {
        this.binding.bottomBar.viewEditorIndicator.setVisibility(View.GONE);
        ImageView previousIcon = this.selectedIcon;
        if (previousIcon != null) {
            // Resets the old tab to grey; both checks are needed because the fields are null on
            // the first call from onCreate.
            previousIcon.setImageTintList(ContextCompat.getColorStateList(this, R.color.colorSecondaryGrey));
        }
        TextView previousLabel = this.selectedLabel;
        if (previousLabel != null) {
            previousLabel.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryGrey));
        }
        // The new views are stored before tinting, so the next call knows what to reset even if a
        // later step fails.
        this.selectedIcon = imageView;
        this.selectedLabel = textView;
        imageView.setImageTintList(ContextCompat.getColorStateList(this, R.color.colorAccent));
        TextView currentLabel = this.selectedLabel;
        if (currentLabel != null) {
            currentLabel.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
    }

    /**
     * Builds an update prompt from the remote config's title and description and shows it through
     * an OverlayDialog. When isForceUpdate is true the negative button is hidden and setUp is not
     * called.
     */
    public final void showUpdateDialog(boolean isForceUpdate) {
        DialogUpdateBinding dialogBinding = DialogUpdateBinding.inflate(getLayoutInflater());
        OverlayDialog dialog = new OverlayDialog(2);
        ConstraintLayout dialogRoot = dialogBinding.root;
        // The dialog is given its own inflated root plus the activity's root layout, container and
        // the activity itself. All of these are assigned before setUp or show run.
        dialog.layoutParentDialog = dialogRoot;
        ConstraintLayout mainRoot = this.binding.layoutParent;
        dialog.layoutParent = mainRoot;
        LinearLayout container = this.binding.container;
        dialog.container = container;
        dialog.activity = this;
        // The lookups search inside the dialog's inflated layout, not the activity's, so both ids
        // must exist in the dialog layout.
        View layoutDialog = dialog.layoutParentDialog.findViewById(R.id.layoutDialog);
        dialog.layoutDialog = (ViewGroup) layoutDialog;
        View viewBg = dialog.layoutParentDialog.findViewById(R.id.viewBg);
        dialog.viewBg = viewBg;
        dialogBinding.txtDialogTitle.setText(getConfigViewModel().repository.getUpdate().getTitle());
        dialogBinding.txtDialogDesc.setText(getConfigViewModel().repository.getUpdate().getDescription());
        // In forced mode only the positive button stays visible, so ExitDialogClickListener is the
        // only way out of the dialog.
        if (isForceUpdate) {
            dialogBinding.btnDialogPositive.setText("Update");
            dialogBinding.btnDialogNegative.setVisibility(View.GONE);
        } else {
            dialog.setUp();
            dialogBinding.btnDialogPositive.setText("Update");
            dialogBinding.btnDialogNegative.setText("Later");
        }
        dialog.show();
        // Listeners are attached after show; the negative one gets a DialogDismissListener bound
        // to this dialog.
        dialogBinding.btnDialogNegative.setOnClickListener(new DialogDismissListener(dialog, 2));
        dialogBinding.btnDialogPositive.setOnClickListener(new ExitDialogClickListener(this, dialog));
    }

    @Override
    public final void onBackPressed() {
        // The exit interstitial is attempted only for non-premium users, when the config enables
        // it, the splash phase is over, and no exit attempt has been made yet.
        InterstitialAdViewModel adViewModel = getAdViewModel();
        if (!PremiumChecker.isPremium() && adViewModel.config.repository.getInterExit().isShow && !adViewModel.exitAdAttempted && adViewModel.splashFinished) {
            // The flag is set before the load check, so if no ad is loaded this press falls
            // through to the default back handling and later presses never try again.
            adViewModel.exitAdAttempted = true;
            if (getAdViewModel().isInterstitialAdLoaded()) {
                getAdViewModel().setAdListener(new MainExitTask(this, 1));
                getAdViewModel().releaseAd(this);
                // Returning without super keeps the activity open, and MainExitTask, registered as
                // the ad listener, receives the follow-up. App-open ads on resume are turned off
                // from here on.
                this.resumeAdsEnabled = false;
                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("inter_exit_imp", new Bundle());
                return;
            }
        }
        // Reached when any ad condition fails or no ad is loaded; normal back handling applies.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so it applies to the views inflated below.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        // The layout is inflated with no parent, and every required view is then looked up by
        // hand, with the id being checked kept for the error message.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId = R.id.bottomBar;
        // The bottom bar is the first top-level lookup; its children are checked one by one, each
        // updating missingChildId before the lookup so a failure names the exact id.
        View bottomBar = ViewBindings.findChildViewById(inflate, R.id.bottomBar);
        // a missing top-level view breaks out to the last throw, a missing bottom bar child reaches the inner one
        findViews:
        {
            if (bottomBar != null) {
                int missingChildId = R.id.imgAbout;
                ImageView imgAbout = (ImageView) ViewBindings.findChildViewById(bottomBar, R.id.imgAbout);
                if (imgAbout != null) {
                    missingChildId = R.id.imgCollection;
                    ImageView imgCollection = (ImageView) ViewBindings.findChildViewById(bottomBar, R.id.imgCollection);
                    if (imgCollection != null) {
                        missingChildId = R.id.imgEditor;
                        ImageView imgEditor = (ImageView) ViewBindings.findChildViewById(bottomBar, R.id.imgEditor);
                        if (imgEditor != null) {
                            missingChildId = R.id.imgLibrary;
                            ImageView imgLibrary = (ImageView) ViewBindings.findChildViewById(bottomBar, R.id.imgLibrary);
                            if (imgLibrary != null) {
                                missingChildId = R.id.imgRecent;
                                ImageView imgRecent = (ImageView) ViewBindings.findChildViewById(bottomBar, R.id.imgRecent);
                                if (imgRecent != null) {
                                    missingChildId = R.id.layoutAbout;
                                    LinearLayout layoutAbout = (LinearLayout) ViewBindings.findChildViewById(bottomBar, R.id.layoutAbout);
                                    if (layoutAbout != null) {
                                        missingChildId = R.id.layoutCollection;
                                        LinearLayout layoutCollection = (LinearLayout) ViewBindings.findChildViewById(bottomBar, R.id.layoutCollection);
                                        if (layoutCollection != null) {
                                            missingChildId = R.id.layoutEditor;
                                            LinearLayout layoutEditor = (LinearLayout) ViewBindings.findChildViewById(bottomBar, R.id.layoutEditor);
                                            if (layoutEditor != null) {
                                                missingChildId = R.id.layoutLibrary;
                                                LinearLayout layoutLibrary = (LinearLayout) ViewBindings.findChildViewById(bottomBar, R.id.layoutLibrary);
                                                if (layoutLibrary != null) {
                                                    // The bottom bar view itself must be a LinearLayout,
                                                    // or this cast throws.
                                                    LinearLayout bottomBarRoot = (LinearLayout) bottomBar;
                                                    missingChildId = R.id.layoutRecent;
                                                    LinearLayout layoutRecent = (LinearLayout) ViewBindings.findChildViewById(bottomBar, R.id.layoutRecent);
                                                    if (layoutRecent != null) {
                                                        missingChildId = R.id.tvAbout;
                                                        TextView tvAbout = (TextView) ViewBindings.findChildViewById(bottomBar, R.id.tvAbout);
                                                        if (tvAbout != null) {
                                                            missingChildId = R.id.tvCollection;
                                                            TextView tvCollection = (TextView) ViewBindings.findChildViewById(bottomBar, R.id.tvCollection);
                                                            if (tvCollection != null) {
                                                                missingChildId = R.id.tvLibrary;
                                                                TextView tvLibrary = (TextView) ViewBindings.findChildViewById(bottomBar, R.id.tvLibrary);
                                                                if (tvLibrary != null) {
                                                                    missingChildId = R.id.tvRecent;
                                                                    TextView tvRecent = (TextView) ViewBindings.findChildViewById(bottomBar, R.id.tvRecent);
                                                                    if (tvRecent != null) {
                                                                        missingChildId = R.id.viewEditorIndicator;
                                                                        View viewEditorIndicator = ViewBindings.findChildViewById(bottomBar, R.id.viewEditorIndicator);
                                                                        if (viewEditorIndicator != null) {
                                                                            // Only when all fourteen bottom-bar children are
                                                                            // present is the bar binding built; the top-level
                                                                            // checks then continue with missingId.
                                                                            BottomBarBinding bottomBarBinding = new BottomBarBinding(imgAbout, imgCollection, imgLibrary, imgRecent, layoutAbout, layoutCollection, layoutEditor, layoutLibrary, layoutRecent, tvAbout, tvCollection, tvLibrary, tvRecent, viewEditorIndicator);
                                                                            missingId = R.id.container;
                                                                            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container);
                                                                            if (container != null) {
                                                                                // The inflated root is cast once and passed twice to
                                                                                // ActivityMainBinding, so the binding's root and its
                                                                                // layoutParent are the same ConstraintLayout.
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                missingId = R.id.layoutParentSplash;
                                                                                View splashView = ViewBindings.findChildViewById(inflate, R.id.layoutParentSplash);
                                                                                if (splashView != null) {
                                                                                    // SplashBinding.bind does its own checks of the
                                                                                    // splash subtree.
                                                                                    SplashBinding splashBinding = SplashBinding.bind(splashView);
                                                                                    missingId = R.id.view;
                                                                                    View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                                                    if (view != null) {
                                                                                        missingId = R.id.viewPager;
                                                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                                                                                        if (viewPager != null) {
                                                                                            ActivityMainBinding mainBinding = new ActivityMainBinding(constraintLayout, bottomBarBinding, container, constraintLayout, splashBinding, view, viewPager);
                                                                                            this.binding = mainBinding;
                                                                                            // Both branches assign the binding root, so the
                                                                                            // content view is always the inflated
                                                                                            // ConstraintLayout.
                                                                                            switch (1) {
                                                                                                case 1:
                                                                                                    constraintLayout = (ConstraintLayout) mainBinding.root;
                                                                                                    break;
                                                                                                default:
                                                                                                    constraintLayout = (ConstraintLayout) mainBinding.root;
                                                                                                    break;
                                                                                            }
                                                                                            setContentView(constraintLayout);
                                                                                            // User type is loaded before the premium check, just
                                                                                            // below.
                                                                                            getAppViewModel().loadUserType();
                                                                                            InterstitialAdViewModel adViewModel = getAdViewModel();
                                                                                            // The splash interstitial is considered only for
                                                                                            // non-premium users, when the config enables it and
                                                                                            // it has not yet been shown in this view model.
                                                                                            if (!PremiumChecker.isPremium() && adViewModel.config.repository.getInterSplash().isShow && !adViewModel.splashAdShown) {
                                                                                                if (getAdViewModel().isInterstitialAdLoaded()) {
                                                                                                    getAdViewModel().setAdListener(new MainExitTask(this, 0));
                                                                                                    getAdViewModel().releaseAd(this);
                                                                                                    // On this branch splashFinished is not set and
                                                                                                    // checkForUpdates is not called here; both are left
                                                                                                    // to whatever follows the ad, through MainExitTask.
                                                                                                    getAdViewModel().splashAdShown = true;
                                                                                                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("inter_splash_imp", new Bundle());
                                                                                                } else {
                                                                                                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("inter_splash_not_loaded", new Bundle());
                                                                                                    // With no ad ready, the splash phase ends at once,
                                                                                                    // so the exit ad becomes possible and the update
                                                                                                    // check runs now.
                                                                                                    getAdViewModel().splashFinished = true;
                                                                                                    checkForUpdates();
                                                                                                }
                                                                                            } else {
                                                                                                // Premium users, a disabled splash ad, or an ad
                                                                                                // already shown all skip straight to the end of the
                                                                                                // splash phase and the update check.
                                                                                                getAdViewModel().splashFinished = true;
                                                                                                checkForUpdates();
                                                                                            }
                                                                                            ScreenPagerAdapter screenPagerAdapter = new ScreenPagerAdapter(getSupportFragmentManager(), getLifecycle());
                                                                                            // An offscreen limit of 4 keeps up to four pages on
                                                                                            // each side alive, so switching between the bar's
                                                                                            // tabs does not recreate their fragments.
                                                                                            this.binding.viewPager.setOffscreenPageLimit(4);
                                                                                            this.binding.viewPager.setAdapter(screenPagerAdapter);
                                                                                            this.binding.viewPager.setNestedScrollingEnabled(false);
                                                                                            ViewPager2 pager = this.binding.viewPager;
                                                                                            // The page-change callback, built with this
                                                                                            // activity, is registered before the first
                                                                                            // setCurrentItem, so it also sees that programmatic
                                                                                            // change.
                                                                                            MainTabListener mainTabListener = new MainTabListener(this, 2);
                                                                                            pager.registerOnPageChangeCallback(mainTabListener);
                                                                                            ImageView collectionIcon = this.binding.bottomBar.imgCollection;
                                                                                            TextView collectionLabel = this.binding.bottomBar.tvCollection;
                                                                                            // The collection tab is highlighted to match the
                                                                                            // starting page index 1 set on the next line.
                                                                                            selectTab(collectionIcon, collectionLabel);
                                                                                            this.binding.viewPager.setCurrentItem(1);
                                                                                            // Each bar entry gets its own MainTabClickListener
                                                                                            // with a distinct second argument, from 0 for recent
                                                                                            // through 4 for about.
                                                                                            this.binding.bottomBar.layoutRecent.setOnClickListener(new MainTabClickListener(this, 0));
                                                                                            this.binding.bottomBar.layoutLibrary.setOnClickListener(new MainTabClickListener(this, 1));
                                                                                            this.binding.bottomBar.layoutEditor.setOnClickListener(new MainTabClickListener(this, 2));
                                                                                            this.binding.bottomBar.layoutCollection.setOnClickListener(new MainTabClickListener(this, 3));
                                                                                            this.binding.bottomBar.layoutAbout.setOnClickListener(new MainTabClickListener(this, 4));
                                                                                            // Launched in GlobalScope on the main dispatcher, so
                                                                                            // the fetch job is not cancelled by this activity's
                                                                                            // lifecycle and runs its UI work on the main thread.
                                                                                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AppDataFetchJob(this, null));
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // A missing top-level view after the bottom bar,
                                                                            // such as the container, splash, view or pager,
                                                                            // leaves the block so the outer throw reports
                                                                            // missingId.
                                                                            break findViews;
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
                // Reached when a bottom-bar child is missing; the resource name is resolved
                // through the bar's resources for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(bottomBar.getResources().getResourceName(missingChildId)));
            }
        }
        // Reached when the bottom bar itself is absent, with missingId still holding the bottom
        // bar id, or when a later top-level lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("TGER", "onResume: MAIN");
        // The app-open ad is shown on every resume, including the first after onCreate, until
        // onBackPressed has shown the exit interstitial.
        if (this.resumeAdsEnabled) {
            getAdViewModel().showAppOpenAd();
        }
    }
}
