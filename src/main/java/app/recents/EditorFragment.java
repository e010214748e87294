package app.recents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;
import com.factor.bouncy.BouncyNestedScrollView;
import com.romainpiel.shimmer.ShimmerTextView;

import app.activity.LaunchTrigger;
import app.contract.ResultContract;
import app.databinding.PremiumBinding;
import app.fragment.FragmentHost;
import app.fragment.ResultRegistration;
import app.launcher.LauncherCallback;
import app.result.ResultCallbackAdapter;

import n2.h0_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Extends FragmentHost directly, so none of the HiltFragmentBase injection or context wrapping
 * applies here.
 */
public final class EditorFragment extends FragmentHost {
    public static final int DEFAULT_INDEX = 0;
    public PremiumBinding binding;

    public EditorFragment() {
        super(R.layout.fragment_editor);
    }

    @Override // app.fragment.FragmentHost
    public final void onViewCreated(View view) {
        PremiumBinding premiumBinding;
        // Same lookup chain as the other fragments: id tracks the current lookup, and the first
        // null result jumps to the exception below, which names that id.
        int id = R.id.img1;
        ImageView imageView = (ImageView) h0_2.m(view, R.id.img1);
        if (imageView != null) {
            id = R.id.img2;
            ImageView imageView2 = (ImageView) h0_2.m(view, R.id.img2);
            if (imageView2 != null) {
                id = R.id.img3;
                ImageView imageView3 = (ImageView) h0_2.m(view, R.id.img3);
                if (imageView3 != null) {
                    id = R.id.img4;
                    ImageView imageView4 = (ImageView) h0_2.m(view, R.id.img4);
                    if (imageView4 != null) {
                        id = R.id.imgDisplay;
                        ImageView imageView5 = (ImageView) h0_2.m(view, R.id.imgDisplay);
                        if (imageView5 != null) {
                            id = R.id.imgTitle;
                            ImageView imageView6 = (ImageView) h0_2.m(view, R.id.imgTitle);
                            if (imageView6 != null) {
                                id = R.id.layoutEditor;
                                LinearLayout linearLayout = (LinearLayout) h0_2.m(view, R.id.layoutEditor);
                                if (linearLayout != null) {
                                    id = R.id.scrollView;
                                    BouncyNestedScrollView bouncyNestedScrollView = (BouncyNestedScrollView) h0_2.m(view, R.id.scrollView);
                                    if (bouncyNestedScrollView != null) {
                                        id = R.id.tv1;
                                        TextView textView = (TextView) h0_2.m(view, R.id.tv1);
                                        if (textView != null) {
                                            id = R.id.tv2;
                                            TextView textView2 = (TextView) h0_2.m(view, R.id.tv2);
                                            if (textView2 != null) {
                                                id = R.id.tv3;
                                                TextView textView3 = (TextView) h0_2.m(view, R.id.tv3);
                                                if (textView3 != null) {
                                                    id = R.id.tv4;
                                                    TextView textView4 = (TextView) h0_2.m(view, R.id.tv4);
                                                    if (textView4 != null) {
                                                        id = R.id.tvHeader;
                                                        TextView textView5 = (TextView) h0_2.m(view, R.id.tvHeader);
                                                        if (textView5 != null) {
                                                            id = R.id.tvPurchase;
                                                            ShimmerTextView shimmerTextView = (ShimmerTextView) h0_2.m(view, R.id.tvPurchase);
                                                            if (shimmerTextView != null) {
                                                                id = R.id.tvTitle;
                                                                TextView textView6 = (TextView) h0_2.m(view, R.id.tvTitle);
                                                                if (textView6 != null) {
                                                                    id = R.id.viewDisplay;
                                                                    View viewDisplay = h0_2.m(view, R.id.viewDisplay);
                                                                    if (viewDisplay != null) {
                                                                        id = R.id.viewLine;
                                                                        View viewLine = h0_2.m(view, R.id.viewLine);
                                                                        if (viewLine != null) {
                                                                            // Arguments are positional, so the views must stay
                                                                            // in the constructor's parameter order after the
                                                                            // root, and the root must be a ConstraintLayout.
                                                                            premiumBinding = new PremiumBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, bouncyNestedScrollView, textView, textView2, textView3, textView4, textView5, shimmerTextView, textView6, viewDisplay, viewLine, 3);
                                                                            this.binding = premiumBinding;
                                                                            // A new contract, result adapter and launcher
                                                                            // callback are built on every onViewCreated, so each
                                                                            // view creation makes its own registration.
                                                                            ResultContract resultContract = new ResultContract();
                                                                            ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(this, 3);
                                                                            LauncherCallback launcherCallback = new LauncherCallback(this, 8);
                                                                            // Registration is refused once state is above 1. The
                                                                            // state must still be 1 or lower when this runs, or
                                                                            // it throws IllegalStateException.
                                                                            if (this.state > 1) {
                                                                                throw new IllegalStateException("Fragment "
                                                                                        + this
                                                                                        + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
                                                                            }
                                                                            // The same reference instance goes to both the
                                                                            // registration and the trigger, so the two share one
                                                                            // launcher slot.
                                                                            AtomicReference launcherReference = new AtomicReference<>();
                                                                            ResultRegistration registration = new ResultRegistration(this, launcherCallback, launcherReference, resultContract, resultCallbackAdapter);
                                                                            // Registers now when already attached, otherwise once the fragment attaches
                                                                            if (this.state >= 0) {
                                                                                registration.register();
                                                                            } else {
                                                                                this.preAttachListeners.add(registration);
                                                                            }
                                                                            // The trigger gets the same contract instance that
                                                                            // was passed to the registration.
                                                                            LaunchTrigger launchTrigger = new LaunchTrigger(this, launcherReference, resultContract, 2);
                                                                            // The whole layoutEditor row is the tap target; the
                                                                            // trigger is wrapped in ClickDispatcher with kind 3.
                                                                            PremiumBinding premiumBinding2 = this.binding;
                                                                            ((LinearLayout) premiumBinding2.layoutEditor).setOnClickListener(new ClickDispatcher(launchTrigger, 3));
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
        // Reached only when a lookup returned null; id is the resource that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
