/*
 * Runs the app's main screen: a four-tab ViewPager with manual tab highlighting, plus an exit
 * dialog, an update dialog and interstitial ads around them. onCreate reads the stored user type
 * into UserState and may show a splash interstitial or run the update check. It then binds
 * activity_main by hand and wires the pager and tab listeners. The static AdFlags link onCreate to
 * onBackPressed: the exit interstitial is tried only after the splash ad was skipped, and only on
 * the first press that qualifies. Config.INSTANCE supplies the ad switches and the update dialog's
 * version, text and force flag.
 */
package com.dorteno.gardenex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorteno.gardenex.Model.Config;

import f.f.b.b.a.l;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;

import presets.app.core.ExitCancelClickListener;
import presets.app.core.ExitConfirmClickListener;
import presets.app.core.MainBackgroundJob;
import presets.app.core.MainPageChangeListener;
import presets.app.core.MainStartupJob;
import presets.app.core.SplashAdCallback;
import presets.app.core.adapter.MainPagerAdapter;
import presets.app.core.databinding.ActivityMainBinding;
import presets.app.core.databinding.SplashLayoutBinding;
import presets.app.core.dialog.CustomDialog;
import presets.app.core.state.AdFlags;
import presets.app.core.state.UserState;

import unnamed.TabClickListener;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {
    /**
     * Tag used by every Log.d call in checkForUpdates and showUpdateDialog.
     */
    public final String logTag = "main_act_tager";
    public ActivityMainBinding binding;
    /**
     * Icon and title of the tab that is highlighted now; selectTab greys this pair before it
     * highlights the next one. Both are null until the first call.
     */
    public ImageView lastIcon;
    public TextView lastTitle;
    /**
     * Starts true and is cleared only after onBackPressed shows the exit interstitial. From then
     * on, onResume no longer calls App.onAppResumed.
     */
    public boolean canShowAdOnResume;

    public MainActivity() {
        canShowAdOnResume = true;
    }

    @Override
    public void onBackPressed() {
        // All four conditions must hold: the user type is not "zzz", the exit interstitial is
        // switched on in Config, it has not been marked shown yet, and the splash ad was skipped.
        boolean toShow = false;
        if (!Intrinsics.areEqual(UserState.userType, "zzz") &&
                Config.INSTANCE.getInterExit().isShow &&
                !AdFlags.exitAdShown && AdFlags.splashAdSkipped) {
            toShow = true;
            // The flag is set before the interstitial's load state is checked. A press that
            // qualifies while nothing is loaded therefore still uses up the exit-ad path, and
            // later presses go straight to super.onBackPressed.
            AdFlags.exitAdShown = true;
        }


        if (toShow && App.getInstance().isInterstitialLoaded()) {
            // The callback body builds and shows the exit confirmation dialog on top of the
            // activity's container.
            App.getInstance().setInterstitialCallback(new l() {
                @Override
                public void a() {
                    // Bind dialog_layout by hand, reporting the first missing view
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null, false);
                    // missingId always holds the ID of the view being looked up. If any lookup
                    // returns null, the chain falls through to the throw below, which names that
                    // view.
                    int missingId = R.id.btnDialogNegative;
                    Button btnDialogNegative = (Button) dialogView.findViewById(R.id.btnDialogNegative);
                    if (btnDialogNegative != null) {
                        missingId = R.id.btnDialogPositive;
                        Button btnDialogPositive = (Button) dialogView.findViewById(R.id.btnDialogPositive);
                        if (btnDialogPositive != null) {
                            missingId = R.id.imgAnimation;
                            ImageView imgAnimation = (ImageView) dialogView.findViewById(R.id.imgAnimation);
                            if (imgAnimation != null) {
                                missingId = R.id.layoutDialog;
                                RelativeLayout layoutDialog = (RelativeLayout) dialogView.findViewById(R.id.layoutDialog);
                                if (layoutDialog != null) {
                                    // The inflated root itself is used as the dialog's root, so
                                    // the layout's top element must be a RelativeLayout or this
                                    // cast fails.
                                    RelativeLayout dialogRoot = (RelativeLayout) dialogView;
                                    missingId = R.id.txtDialogDesc;
                                    TextView txtDialogDesc = (TextView) dialogView.findViewById(R.id.txtDialogDesc);
                                    if (txtDialogDesc != null) {
                                        missingId = R.id.txtDialogTitle;
                                        TextView txtDialogTitle = (TextView) dialogView.findViewById(R.id.txtDialogTitle);
                                        if (txtDialogTitle != null) {
                                            missingId = R.id.viewBg;
                                            View viewBg = dialogView.findViewById(R.id.viewBg);
                                            if (viewBg != null) {
                                                // CustomDialog receives binding.container, so
                                                // onCreate must have finished binding before this
                                                // body runs.
                                                final CustomDialog interstitialAdCustomDialog = new CustomDialog(
                                                        MainActivity.this,
                                                        binding.container,
                                                        dialogRoot,
                                                        viewBg,
                                                        layoutDialog
                                                );

                                                btnDialogPositive.setText("Exit");
                                                btnDialogNegative.setText("Cancel");
                                                txtDialogTitle.setText("Exit");
                                                txtDialogDesc.setText("Are you sure you want to exit?");
                                                // The layout's animation image is hidden because
                                                // this dialog reuses the layout as a plain text
                                                // prompt.
                                                imgAnimation.setVisibility(View.GONE);

                                                // Confirm and cancel behaviour is delegated to the
                                                // two listeners, which share the same dialog
                                                // instance.
                                                btnDialogPositive.setOnClickListener(new ExitConfirmClickListener(MainActivity.this, interstitialAdCustomDialog));
                                                btnDialogNegative.setOnClickListener(new ExitCancelClickListener(interstitialAdCustomDialog));

                                                interstitialAdCustomDialog.show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when one of the seven views is absent from
                    // dialog_layout. getResourceName turns the stored ID into its resource name
                    // for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                }
            });
            // The callback is registered before showInterstitial is called.
            App.getInstance().showInterstitial(this);
            // Clearing the flag here keeps onResume from calling App.onAppResumed for the rest of
            // this instance's life.
            canShowAdOnResume = false;
        } else {
            // Back is handled normally when the ad conditions fail or no interstitial is loaded.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before any view is inflated, so it applies to
        // everything this activity creates.
        setTheme(R.style.AppTheme);
        boolean toShow = false;
        String string = "";
        try {
            // If the key is missing, the stored default "qqq" is used. If reading throws, string
            // stays empty; either value differs from "zzz", so the ad checks still run.
            SharedPreferences sp = getSharedPreferences("UserData", Context.MODE_PRIVATE);
            string = String.valueOf(sp.getString("userType", "qqq"));
        } catch (Exception e) {

        }
        // The value is stored in UserState so that onBackPressed can compare against it later.
        UserState.userType = string;
        // The splash interstitial qualifies at most once while AdFlags.splashAdShown stays true.
        // The flag is set as soon as the ad qualifies, even if no ad turns out to be loaded.
        if (!Intrinsics.areEqual(string, "zzz") &&
                Config.INSTANCE.getInterSplash().isShow &&
                !AdFlags.splashAdShown) {
            toShow = true;
            AdFlags.splashAdShown = true;
        }

        if (toShow) {
            if (App.getInstance().isInterstitialLoaded()) {
                // SplashAdCallback receives this activity. In this branch checkForUpdates is not
                // called from onCreate.
                App.getInstance().setInterstitialCallback(new SplashAdCallback(this));
                App.getInstance().showInterstitial(this);
            } else {
                // Marking the splash as skipped is what later allows onBackPressed to try the exit
                // interstitial. No update check runs from onCreate in this branch either.
                AdFlags.splashAdSkipped = true;
            }
        } else {
            // The update check runs only when the splash ad does not qualify.
            checkForUpdates();
        }

        // The splash decision above runs before super.onCreate, and the layout is inflated only
        // afterwards.
        super.onCreate(savedInstanceState);
        // Bind activity_main by hand, reporting the first missing view
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Same hand binding as the dialogs: missingId follows each lookup so that the final throw
        // names the first view found missing.
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
        if (container != null) {
            missingId = R.id.layoutParentSplash;
            View layoutParentSplash = rootView.findViewById(R.id.layoutParentSplash);
            if (layoutParentSplash != null) {
                // The splash part of the layout is bound through its own binding class and passed
                // into ActivityMainBinding.
                SplashLayoutBinding splashBinding = SplashLayoutBinding.bind(layoutParentSplash);
                missingId = R.id.view;
                View divider = rootView.findViewById(R.id.view);
                if (divider != null) {
                    ViewPager pager = (ViewPager) rootView.findViewById(R.id.viewPager);
                    if (pager != null) {
                        // The root must be a ConstraintLayout for this cast to succeed. The
                        // binding is stored before setContentView so that the exit dialog can
                        // reach binding.container.
                        ActivityMainBinding activityBinding = new ActivityMainBinding((ConstraintLayout) rootView, container, splashBinding, divider, pager);
                        binding = activityBinding;
                        setContentView(activityBinding.root);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        MainPagerAdapter adepter = new MainPagerAdapter(fragmentManager);
                        // findCachedView looks views up in the content view set just above, so it
                        // must not be called before setContentView.
                        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
                        // With a limit of 4, every page of the four tabs stays alive while the
                        // user swipes between them.
                        viewPager.setOffscreenPageLimit(4);
                        ViewPager viewPager2 = (ViewPager) findCachedView(R.id.viewPager);
                        viewPager2.setAdapter(adepter);
                        ((ViewPager) findCachedView(R.id.viewPager)).addOnPageChangeListener(new MainPageChangeListener(this));
                        ImageView imgCollection = (ImageView) findCachedView(R.id.imgCollection);
                        TextView tvCollection = (TextView) findCachedView(R.id.tvCollection);
                        // The collection icon and title are highlighted first, and the pager then
                        // opens at page 1.
                        selectTab(imgCollection, tvCollection);
                        ViewPager viewPager3 = (ViewPager) findCachedView(R.id.viewPager);
                        viewPager3.setCurrentItem(1);
                        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.layoutRecent);
                        // Each tab row gets a TabClickListener carrying its index, from 0 for
                        // recent to 3 for about.
                        linearLayout.setOnClickListener(new TabClickListener(0, this));
                        LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.layoutLibrary);
                        linearLayout2.setOnClickListener(new TabClickListener(1, this));
                        LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.layoutCollection);
                        linearLayout3.setOnClickListener(new TabClickListener(2, this));
                        LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.layoutAbout);
                        linearLayout4.setOnClickListener(new TabClickListener(3, this));
                        // Both jobs receive this activity and start only after all views and
                        // listeners are wired.
                        f.g.a.b.H(GlobalScope.INSTANCE, null, null, new MainStartupJob(this, null), 3, null);
                        f.g.a.b.H(GlobalScope.INSTANCE, null, null, new MainBackgroundJob(this, null), 3, null);
                        return;
                    }
                    missingId = R.id.viewPager;
                }
            }
        }
        // Reached only when a required view is missing from activity_main.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canShowAdOnResume) {
            // This call is skipped once the exit interstitial has been shown.
            App.getInstance().onAppResumed();
        }
    }

    public HashMap viewCache;

    /**
     * Views are memoised per resource ID in a lazily created map. A null result is stored as well,
     * but because get then returns null again, a missing view is looked up anew on every call.
     */
    public View findCachedView(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final HashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(n);
        if (view == null) {
            view = findViewById(n);
            viewCache.put(n, view);
            return view;
        } else {
            return view;
        }
    }

    public final void checkForUpdates() {
        Log.d(logTag, "checkForUpdates: ");

        boolean isForceShow;
        try {
            // Dots are stripped and the digits are read as one integer. For example, "2.3.0"
            // becomes 230 and a config version of "2.4.0" becomes 240, so 230 < 240 leads to the
            // dialog.
            int appCurrentVersion = Integer.parseInt("2.3.0".replace(".", ""));
            int configVersion = Integer.parseInt(Config.INSTANCE.getUpdate().getVersionName().replace(".", ""));
            boolean isShow = Config.INSTANCE.getUpdate().isShow;
            isForceShow = Config.INSTANCE.getUpdate().isForceShow;

            Log.d(logTag, "checkForUpdates: " + appCurrentVersion + " " + configVersion + " " + Config.INSTANCE.getUpdate().getVersionName());

            // An equal or older config version, or isShow being false, ends the check without
            // showing anything.
            if (appCurrentVersion < configVersion) {
                Log.d(logTag, "checkForUpdates: if");

                if (isShow) {
                    Log.d(logTag, "checkForUpdates: isShow");
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            // Any parse failure, such as a version name that is not numeric, is only logged, and
            // no dialog is shown.
            Log.d(logTag, "checkForUpdates: catch" + e.getMessage());
            return;
        }

        try {
            // isForceShow is assigned only when the try block finishes normally, and the catch
            // block above returns, so the value is always set here. Any failure while building the
            // dialog is swallowed.
            showUpdateDialog(isForceShow);
        } catch (Exception e) {
        }
    }

    public final void selectTab(final ImageView icon, final TextView title) {
        // The previous tab's icon tint and title colour are reset to grey before the new pair
        // takes the accent colour.
        final ImageView lstIcon = this.lastIcon;
        if (lstIcon != null) {
            lstIcon.setImageTintList(ContextCompat.getColorStateList(this, R.color.colorSecondaryGrey));
        }
        final TextView lstTitle = this.lastTitle;
        if (lstTitle != null) {
            lstTitle.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryGrey));
        }
        // The new pair is stored even when it is null, so the next call has nothing of the old
        // pair to grey out. Passing the same pair twice greys it and then re-highlights it,
        // leaving it highlighted.
        this.lastIcon = icon;
        this.lastTitle = title;
        if (icon != null) {
            icon.setImageTintList(ContextCompat.getColorStateList(this, R.color.colorAccent));
        }
        final TextView lastTitle = this.lastTitle;
        if (lastTitle != null) {
            lastTitle.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
    }

    public final void showUpdateDialog(final boolean forceShow) {
        Log.d(logTag, "showUpdateDialog: ");
        // The title bar is removed and the window background made transparent, so only the
        // inflated layout is visible.
        final Dialog p = new Dialog(this);
        p.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (p.getWindow() != null) {
            ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
            Window window = p.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(d);
            }
        }
        // Bind dialog_update by hand, reporting the first missing view
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_update, null, false);
        // missingId starts at the first view checked; each failed branch below overwrites it with
        // the ID that was missing.
        int missingId = R.id.btnDialogNegative;
        Button btnNegative = (Button) dialogView.findViewById(R.id.btnDialogNegative);
        if (btnNegative != null) {
            Button btnPositive = (Button) dialogView.findViewById(R.id.btnDialogPositive);
            if (btnPositive != null) {
                // Here layoutDialog must be a ConstraintLayout, unlike in dialog_layout. Its
                // reference is only checked for presence and is not kept.
                if ((ConstraintLayout) dialogView.findViewById(R.id.layoutDialog) != null) {
                    RelativeLayout dialogRoot = (RelativeLayout) dialogView;
                    TextView txtDialogDesc = (TextView) dialogView.findViewById(R.id.txtDialogDesc);
                    if (txtDialogDesc != null) {
                        TextView txtDialogTitle = (TextView) dialogView.findViewById(R.id.txtDialogTitle);
                        if (txtDialogTitle != null) {
                            // The inflated root becomes the dialog's content, so p.findViewById
                            // below finds the same button instances.
                            p.setContentView(dialogRoot);
                            Config c = Config.INSTANCE;
                            txtDialogTitle.setText(c.getUpdate().getTitle());
                            txtDialogDesc.setText(c.getUpdate().getDescription());

                            // In the forced case the dialog cannot be dismissed with back or an
                            // outside touch, and the "Later" button is removed, leaving only
                            // "Update".
                            if (!forceShow) {
                                p.setCancelable(true);
                                btnPositive.setText("Update");
                                btnNegative.setText("Later");
                            } else {
                                p.setCancelable(false);
                                btnPositive.setText("Update");
                                btnNegative.setVisibility(View.GONE);
                            }

                            p.show();
                            // The negative button is hidden in the forced case but still gets its
                            // listener, which cancels and dismisses the dialog.
                            Button btnDialogNegative = (Button) p.findViewById(R.id.btnDialogNegative);
                            btnDialogNegative.setOnClickListener(new CancelDialogListener(p));
                            ((Button) p.findViewById(R.id.btnDialogPositive)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // Whether to cancel is decided from the config flag read at
                                    // click time, not from the forceShow argument. When the update
                                    // is forced, the dialog stays up behind the store page.
                                    if (!Config.INSTANCE.getUpdate().isForceShow) {
                                        p.cancel();
                                    }
                                    String urlString = "https://play.google.com/store/apps/details?id=com.dorteno.gardenex";

                                    // ACTION_VIEW with the store listing URL hands the request to
                                    // whatever app handles that link.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                                    startActivity(intent);
                                }
                            });
                            return;
                        }
                        missingId = R.id.txtDialogTitle;
                    } else {
                        missingId = R.id.txtDialogDesc;
                    }
                } else {
                    missingId = R.id.layoutDialog;
                }
            } else {
                missingId = R.id.btnDialogPositive;
            }
        }
        // Reached only when dialog_update lacks one of the required views; the exception names the
        // first missing one.
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
