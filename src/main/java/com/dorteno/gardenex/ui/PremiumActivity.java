/*
 * Builds the premium upgrade screen. onCreate inflates the layout, checks that every required
 * child view exists and wraps them in an ActivityPremiumBinding. It then starts a shimmer on the
 * purchase label and a scale animation on the display image and its overlay. What follows depends
 * on PremiumChecker.isPremium(): premium users see the purchase area switched to an
 * already-purchased state, while others get two observers attached to the billing view model's
 * billingStatus and purchaseStatus streams. showDialog, reached directly or through
 * showPremiumDialog, shows a title-less dialog whose button hands the dialog, the activity and an
 * action string to a MultiActionClickListener, and the fromApp flag, read from the launching
 * intent, decides where the back button leads.
 */
package com.dorteno.gardenex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;

import app.gardenex.ui.MultiActionClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.ui.BillingStateObserver;
import app.ui.InjectableActivity;
import app.ui.ObserverWrapper;

import androidx.core.content.ContextCompat;

import app.ads2.BillingViewModel;
import app.ads2.UserTypeViewModel;

import app.premium.PremiumChecker;

import databinding.ActivityPremiumBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.view.WindowManager;

public final class PremiumActivity extends InjectableActivity {

    /**
     * Must be assigned before onCreate reaches the non-premium branch, because
     * getPurchaseViewModel throws while it is still null.
     */
    public BillingViewModel purchaseViewModel;
    public UserTypeViewModel userTypeViewModel;
    /**
     * Set once in onCreate, after every child view has been found. Each later use reads the field
     * again and throws an uninitialized-property exception if it is null.
     */
    public ActivityPremiumBinding binding;

    /**
     * Starts true, and onCreate overwrites it from the "isFromApp" intent extra, which also
     * defaults to true when the extra is absent.
     */
    public boolean fromApp = true;

    public final String logTag = "PTAGER";
    /**
     * Kept as a field so that the same helper that starts the shimmer in onCreate can cancel it in
     * onDestroy.
     */
    public final Shimmer shimmerHelper = new Shimmer();

    public PremiumActivity() {
        super(3);
    }

    /**
     * Delegates to showDialog with a fixed premium-welcome message, so only the title and the
     * action string passed on to the button listener vary between calls.
     */
    public static void showPremiumDialog(PremiumActivity activity, String title, String action) {
        activity.showDialog(title, "Now you can use premium version of preset app. Enjoy premium presets.", action);
    }

    /**
     * Returns the assigned billing view model or, if none was set, throws an
     * uninitialized-property exception. The throw null after that call only marks the end of the
     * branch for Java and is never reached.
     */
    public final BillingViewModel getPurchaseViewModel() {
        BillingViewModel billingViewModel = this.purchaseViewModel;
        if (billingViewModel != null) {
            return billingViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("purchaseViewModel");
        throw null;
    }

    /**
     * Each child lookup stores its resource ID in id before searching, so a failed lookup makes
     * the exception name exactly the missing view. For example, if the button is found but
     * txtDialogDesc is not, id still holds txtDialogDesc and the message reports that name. The
     * dialog is configured and shown only when all three views exist.
     */
    public final void showDialog(String title, String message, String action) {
        Dialog dialog = new Dialog(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_purchase, null, false);
        int id = R.id.btnDialogPositive;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnDialogPositive);
        if (button != null) {
            id = R.id.txtDialogDesc;
            TextView descView = (TextView) ViewBindings.findChildViewById(view, R.id.txtDialogDesc);
            if (descView != null) {
                id = R.id.txtDialogTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.txtDialogTitle);
                if (titleView != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                    // setContentView, because Android rejects feature requests once content has
                    // been added.
                    dialog.requestWindowFeature(1);
                    // Lets back or an outside tap dismiss the dialog without going through the
                    // button listener.
                    dialog.setCancelable(true);
                    // The root was inflated with no parent, so the layout parameters declared on
                    // the XML root are not applied before it becomes the dialog content.
                    dialog.setContentView(root);
                    titleView.setText(title);
                    descView.setText(message);
                    // The listener receives the dialog, this activity and the caller's action
                    // string; what a tap does is decided inside that listener.
                    button.setOnClickListener(new MultiActionClickListener(2, dialog, this, action));
                    dialog.show();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups failed, with id naming the view that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBackPressed() {
        // When the screen was launched with isFromApp set to false, back opens MainActivity and
        // finishes this activity. The user therefore lands on the main screen instead of returning
        // to whatever started this one. Otherwise the default back behaviour applies.
        if (!this.fromApp) {
            this.startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The lookup chain follows the same pattern as in showDialog: id is updated before each
     * search, so the NullPointerException at the end names the first missing view among the
     * seventeen children. The binding is built and the content set only when all of them are
     * present. Every later step reaches views through binding rather than through the local
     * variables.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        int id = R.id.img1;
        ImageView img1 = (ImageView) ViewBindings.findChildViewById(view, R.id.img1);
        if (img1 != null) {
            id = R.id.img2;
            ImageView img2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img2);
            if (img2 != null) {
                id = R.id.img3;
                ImageView img3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img3);
                if (img3 != null) {
                    id = R.id.img4;
                    ImageView img4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img4);
                    if (img4 != null) {
                        id = R.id.imgDisplay;
                        ImageView imgDisplay = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDisplay);
                        if (imgDisplay != null) {
                            id = R.id.imgPurchase;
                            ImageView imgPurchase = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPurchase);
                            if (imgPurchase != null) {
                                id = R.id.imgTitle;
                                ImageView imgTitle = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTitle);
                                if (imgTitle != null) {
                                    id = R.id.layoutPurchase;
                                    ConstraintLayout layoutPurchase = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutPurchase);
                                    if (layoutPurchase != null) {
                                        id = R.id.progressLoad;
                                        ProgressBar progressLoad = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressLoad);
                                        if (progressLoad != null) {
                                            id = R.id.tv1;
                                            TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                            if (tv1 != null) {
                                                id = R.id.tv2;
                                                TextView tv2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
                                                if (tv2 != null) {
                                                    id = R.id.tv3;
                                                    TextView tv3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv3);
                                                    if (tv3 != null) {
                                                        id = R.id.tv4;
                                                        TextView tv4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv4);
                                                        if (tv4 != null) {
                                                            id = R.id.tvPurchase;
                                                            ShimmerTextView tvPurchase = (ShimmerTextView) ViewBindings.findChildViewById(view, R.id.tvPurchase);
                                                            if (tvPurchase != null) {
                                                                id = R.id.tvStatus;
                                                                TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                                if (tvStatus != null) {
                                                                    id = R.id.tvTitle;
                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                    if (tvTitle != null) {
                                                                        id = R.id.viewDisplay;
                                                                        View viewDisplay = ViewBindings.findChildViewById(view, R.id.viewDisplay);
                                                                        if (viewDisplay != null) {
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            // The inflated layout's root is cast to
                                                                            // ConstraintLayout and becomes both the binding root
                                                                            // and the activity content.
                                                                            this.binding = new ActivityPremiumBinding(root, img1, img2, img3, img4,
                                                                                    imgDisplay, imgPurchase, imgTitle, layoutPurchase, progressLoad,
                                                                                    tv1, tv2, tv3, tv4, tvPurchase, tvStatus, tvTitle, viewDisplay, 2);
                                                                            this.setContentView(root);
                                                                            // Only obtains the analytics instance for this
                                                                            // context; the returned object is not kept.
                                                                            FirebaseAnalytics.getInstance(this);
                                                                            // A missing extra defaults to true, so an intent
                                                                            // without it behaves like an in-app launch and back
                                                                            // keeps its normal behaviour.
                                                                            this.fromApp = this.getIntent().getBooleanExtra("isFromApp", true);
                                                                            // Adding the fullscreen flag hides the status bar.
                                                                            // Any exception from the window is ignored, so the
                                                                            // screen still opens without the flag.
                                                                            try {
                                                                                // FLAG_FULLSCREEN
                                                                                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                                            } catch (Exception ignored) {
                                                                            }
                                                                            Shimmer shimmer = this.shimmerHelper;
                                                                            // Each shimmer pass over the purchase label lasts
                                                                            // 1500 ms.
                                                                            shimmer.setDuration(1500L);
                                                                            ActivityPremiumBinding currentBinding = this.binding;
                                                                            if (currentBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // The shimmer is started on tvPurchase, which is why
                                                                            // that view is looked up as a ShimmerTextView;
                                                                            // onDestroy cancels it through the same helper.
                                                                            shimmer.start(currentBinding.tvPurchase);
                                                                            currentBinding = this.binding;
                                                                            if (currentBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // The display image and the view above it each load
                                                                            // their own instance of the same scale animation.
                                                                            // They start together but run as independent
                                                                            // Animation objects.
                                                                            currentBinding.imgDisplay.startAnimation(
                                                                                    AnimationUtils.loadAnimation(this, R.anim.anim_scale_premium_display));
                                                                            currentBinding = this.binding;
                                                                            if (currentBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            currentBinding.viewDisplay.startAnimation(
                                                                                    AnimationUtils.loadAnimation(this, R.anim.anim_scale_premium_display));
                                                                            // Premium users skip billing entirely: the status
                                                                            // text and loading spinner are hidden, the purchase
                                                                            // area gets the premium background and its label and
                                                                            // icon are made visible. No billing observers are
                                                                            // registered in this branch.
                                                                            if (PremiumChecker.isPremium()) {
                                                                                currentBinding = this.binding;
                                                                                if (currentBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                currentBinding.tvStatus.setVisibility(View.GONE);
                                                                                currentBinding = this.binding;
                                                                                if (currentBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                currentBinding.progressLoad.setVisibility(View.GONE);
                                                                                currentBinding = this.binding;
                                                                                if (currentBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                currentBinding.layoutPurchase.setBackground(
                                                                                        ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.bg_btn_premium));
                                                                                currentBinding = this.binding;
                                                                                if (currentBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                currentBinding.tvPurchase.setVisibility(View.VISIBLE);
                                                                                currentBinding = this.binding;
                                                                                if (currentBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                currentBinding.imgPurchase.setVisibility(View.VISIBLE);
                                                                                currentBinding = this.binding;
                                                                                if (currentBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Replaces the label's text with the purchased
                                                                                // message; the shimmer started above runs on this
                                                                                // same view.
                                                                                currentBinding.tvPurchase.setText(
                                                                                        "Already Purchased Premium"
                                                                                );
                                                                            } else {
                                                                                // Non-premium users get two observers on the billing
                                                                                // view model, one on billingStatus and one on
                                                                                // purchaseStatus. Each is a BillingStateObserver
                                                                                // built from this activity with a different integer
                                                                                // argument and wrapped in ObserverWrapper. Because
                                                                                // this activity is the lifecycle owner, updates
                                                                                // arrive only while it is started, and the observers
                                                                                // are removed when it is destroyed.
                                                                                BillingViewModel statusViewModel = this.getPurchaseViewModel();
                                                                                BillingStateObserver observer = new BillingStateObserver(this, 0);
                                                                                statusViewModel.billingStatus.observe(this, new ObserverWrapper(2, observer));
                                                                                // getPurchaseViewModel is called again rather than
                                                                                // reusing the earlier local, but both calls return
                                                                                // the same field value.
                                                                                BillingViewModel purchaseStatusViewModel = this.getPurchaseViewModel();
                                                                                BillingStateObserver observer2 = new BillingStateObserver(this, 1);
                                                                                purchaseStatusViewModel.purchaseStatus.observe(this, new ObserverWrapper(2, observer2));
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
        // Reached only when a lookup in the chain above fails. id holds the resource of the
        // missing view, for example tvStatus when every view before it was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any animator still held by the helper after the activity is destroyed. Without
        // one there is nothing to stop.
        this.shimmerHelper.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
