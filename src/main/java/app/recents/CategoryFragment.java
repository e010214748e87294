package app.recents;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Category;
import com.factor.bouncy.BouncyRecyclerView;
import com.google.firebase.firestore.FirebaseFirestore;

import customtabs.SessionRequestState;

import java.util.ArrayList;

import app.presets.SwitchConsumer;

import n2.h0_2;

import vb.Intrinsics;

/**
 * The fragment shows the presets of one category, passed in the arguments under "category".
 */
public final class CategoryFragment extends HiltFragmentBase {
    public Category category;
    public SessionRequestState binding;
    public final ArrayList presets;
    public final String logTag;
    public static final int DEFAULT_INDEX = 0;

    public CategoryFragment() {
        super(R.layout.fragment_category, 1);
        this.presets = new ArrayList();
        this.logTag = "cat_frag_tgg";
    }

    @Override
    public final void C() {
        this.Y = true;
        Log.d(this.logTag, "onPause: ");
    }

    @Override
    public final void D() {
        this.Y = true;
        Log.d(this.logTag, "onResume: ");
    }

    @Override
    public final void H(View view) {
        Parcelable category0;
        Intrinsics.h(view, "view");
        // As in AboutFragment, id always names the view currently being looked up, so the
        // exception reports the first missing one.
        int id = R.id.progressBar;
        ProgressBar ProgressBar = (ProgressBar)h0_2.m(view, (R.id.progressBar));
        if (ProgressBar != null) {
            id = R.id.progressLayout;
            LinearLayout LinearLayout = (LinearLayout)h0_2.m(view, (R.id.progressLayout));
            if (LinearLayout != null) {
                id = R.id.recyclerView;
                BouncyRecyclerView BouncyRecyclerView = (BouncyRecyclerView)h0_2.m(view, (R.id.recyclerView));
                if (BouncyRecyclerView != null) {
                    id = R.id.txtStatus;
                    TextView TextView = (TextView)h0_2.m(view, (R.id.txtStatus));
                    if (TextView != null) {
                        this.binding = new SessionRequestState(((RelativeLayout)view), ProgressBar, LinearLayout, BouncyRecyclerView, TextView, 2);
                        // The category comes from the fragment arguments. It must be read before
                        // loadPresets, which needs it to build the document path.
                        Bundle b = this.B;
                        if (b != null) {
                            category0 = b.getParcelable("category");
                        } else {
                            category0 = null;
                        }

                        Intrinsics.e(category0);
                        this.category = (Category)category0;
                        this.loadPresets();
                        return;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * The progress layout is shown, and then the category document is read from
     * library/categories/categories/<category ref>. On success this leads to PresetLoadHandler
     * kind 1, then kind 0.
     */
    public final void loadPresets() {
        SessionRequestState binding = this.binding;
        if (binding != null) {
            ((LinearLayout)binding.callbackName).setVisibility(0);
            f9.b_2 firestore = FirebaseFirestore.c().a("library").c("categories").a("categories");
            Category category = this.category;
            if (category == null) {
                Intrinsics.u("category");
                throw null;
            }

            z6.p_2 task = firestore.c(category.getRef()).c();
            task.d(z6.j_2.a, new SwitchConsumer(6, new PresetLoadHandler(this, 1)));
            task.k(new LoadFailureListener(this, 0));
            return;
        }

        Intrinsics.u("binding");
        throw null;
    }

    /**
     * The progress layout stays visible, but its spinner becomes invisible (4) and keeps its
     * space, while the status text turns into a retry button.
     */
    public final void showError() {
        SessionRequestState binding = this.binding;
        if (binding != null) {
            ((LinearLayout)binding.callbackName).setVisibility(0);
            binding = this.binding;
            if (binding != null) {
                ((ProgressBar)binding.session).setVisibility(4);
                binding = this.binding;
                if (binding != null) {
                    ((TextView)binding.sessionId).setVisibility(0);
                    binding = this.binding;
                    if (binding != null) {
                        ((TextView)binding.sessionId).setText("Something went wrong \n Click to Retry");
                        binding = this.binding;
                        if (binding != null) {
                            ((TextView)binding.sessionId).setOnClickListener(new ClickDispatcher(this, 1));
                            return;
                        }
                    }
                }
            }
            Intrinsics.u("binding");
            throw null;
        }

        Intrinsics.u("binding");
        throw null;
    }
}
