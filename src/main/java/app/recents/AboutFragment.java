/*
 * Builds the about screen: it binds the inflated views by id, sets the purchase button's
 * background and label based on premium status, starts a shimmer on that label, and fills a list
 * with four option rows. A tap on the purchase area goes to ClickDispatcher action 0, which logs
 * an analytics event and opens PremiumActivity. A tap on the title goes to a
 * ConfigurableClickListener that shares a mutable counter with this fragment. The shimmer started
 * in onViewCreated is cancelled in onDestroyView. The non-premium branch reads appViewModel, so
 * that field must be set before the view is created.
 */
package app.recents;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.UserTypeViewModel;
import app.gardenex.ui.CollectionOptionAdapter;
import app.ui.ConfigurableClickListener;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Option;
import com.factor.bouncy.BouncyNestedScrollView;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import databinding.AboutBinding;
import app.premium.PremiumChecker;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class AboutFragment extends HiltFragmentBase {
    /**
     * Null until onViewCreated reaches the shimmer setup, which is why onDestroyView checks it
     * before cancelling.
     */
    public Shimmer shimmer;
    /**
     * Null until every required view has been found in onViewCreated; each later read checks it
     * and throws UninitializedPropertyAccessException if it is still null.
     */
    public AboutBinding binding;
    /**
     * Created once per fragment instance but cleared and refilled on each view creation. The
     * adapter is given this same list object.
     */
    public final ArrayList options;
    /**
     * Not assigned in this class; reads go through getAppViewModel, which throws when it is unset.
     */
    public UserTypeViewModel appViewModel;

    public AboutFragment() {
        // Passes the layout to the base class, which inflates the view that onViewCreated then
        // binds.
        super(R.layout.fragment_about, 0);
        this.options = new ArrayList();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException at once if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        // id always holds the id of the lookup being tried, so the exception at the end names the
        // first view that was missing. For example, if imgDisplay is found but layoutPurchase is
        // not, id is R.id.layoutPurchase when control falls through to the throw.
        int id = R.id.imgDisplay;
        ImageView imgDisplay = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDisplay);
        if (imgDisplay != null) {
            id = R.id.layoutPurchase;
            LinearLayout layoutPurchase = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutPurchase);
            if (layoutPurchase != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.scrollView;
                    BouncyNestedScrollView scrollView = (BouncyNestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                    if (scrollView != null) {
                        id = R.id.tvPurchase;
                        ShimmerTextView tvPurchase = (ShimmerTextView) ViewBindings.findChildViewById(view, R.id.tvPurchase);
                        if (tvPurchase != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                id = R.id.viewDisplay;
                                View viewDisplay = ViewBindings.findChildViewById(view, R.id.viewDisplay);
                                if (viewDisplay != null) {
                                    id = R.id.viewLine;
                                    View viewLine = ViewBindings.findChildViewById(view, R.id.viewLine);
                                    if (viewLine != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root type fails this cast with ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout)view;
                                        this.binding = new AboutBinding(root, imgDisplay, layoutPurchase, recyclerView, scrollView, tvPurchase, tvTitle, viewDisplay, viewLine);
                                        // Premium users get the premium background and a fixed
                                        // label. Other users keep the default background and get a
                                        // label read from the data store.
                                        if (PremiumChecker.isPremium()) {
                                            AboutBinding aboutBinding = this.binding;
                                            if (aboutBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            aboutBinding.layoutPurchase.setBackground(ContextCompat.getDrawable(this.requireContext(), R.drawable.bg_btn_premium));
                                            AboutBinding aboutBinding2 = this.binding;
                                            if (aboutBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            aboutBinding2.tvPurchase.setText("Preset Premium");
                                        }
                                        else {
                                            AboutBinding aboutBinding3 = this.binding;
                                            if (aboutBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Reads key "btnPremiumAbout" from store "AppData" and
                                            // falls back to "Preset Premium", the same text
                                            // premium users see. getAppViewModel throws here if
                                            // appViewModel was never set.
                                            aboutBinding3.tvPurchase.setText(this.getAppViewModel().dataStore.getString("btnPremiumAbout", "Preset Premium", "AppData"));
                                        }

                                        // A mutable int box that starts at 0. Because the listener
                                        // holds the box rather than a copied int, changes it makes
                                        // persist across taps. A new box is made each time the
                                        // view is created.
                                        final Ref.IntRef flag = new Ref.IntRef();
                                        AboutBinding aboutBinding4 = this.binding;
                                        if (aboutBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        aboutBinding4.tvTitle.setOnClickListener(new ConfigurableClickListener(2, flag, this));

                                        // Kept in a field so onDestroyView can stop the animation
                                        // on this label.
                                        Shimmer shimmer = new Shimmer();
                                        this.shimmer = shimmer;
                                        // Each shimmer sweep lasts 1400 milliseconds.
                                        shimmer.setDuration(1400L);
                                        AboutBinding binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        shimmer.start(binding.tvPurchase);
                                        // The adapter receives this list, so the order of these
                                        // adds is the order of the rows on screen. Each call to onViewCreated
                                        // starts the list again.
                                        this.options.clear();
                                        this.options.add(new Option(R.drawable.ic_help_filled, "How it works"));
                                        this.options.add(new Option(R.drawable.ic_share, "Share with friends"));
                                        this.options.add(new Option(R.drawable.ic_star, "Rate us"));
                                        this.options.add(new Option(R.drawable.ic_mail, "Contact us"));

                                        // The rows act through the fragment's context.
                                        CollectionOptionAdapter optionAdapter = new CollectionOptionAdapter(this.getContext(), this.options);
                                        AboutBinding binding2 = this.binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // A LinearLayoutManager built with only a context lays the
                                        // option rows out vertically.
                                        binding2.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                                        binding2 = this.binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding2.recyclerView.setAdapter(optionAdapter);
                                        binding2 = this.binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Action 0 in ClickDispatcher logs "purchase_click" and
                                        // opens PremiumActivity.
                                        binding2.layoutPurchase.setOnClickListener(new ClickDispatcher(this, 0));
                                        // Returning here skips the throw below, which is reached
                                        // only when a lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id of the missing view into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the view model
     * has not been set.
     */
    public final UserTypeViewModel getAppViewModel() {
        UserTypeViewModel appViewModel = this.appViewModel;
        if (appViewModel != null) {
            return appViewModel;
        }

        Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        // The base class tears down first, then the shimmer on the old label is stopped.
        super.onDestroyView();
        Shimmer shimmer = this.shimmer;
        // shimmer is null if onViewCreated never got as far as creating it, for example when it
        // threw on a missing view.
        if (shimmer != null) {
            shimmer.cancel();
        }
    }
}
