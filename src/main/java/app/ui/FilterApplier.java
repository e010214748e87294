package app.ui;

import app.ads2.BitmapViewModel;
import app.ads2.FilterBitmapLambda;
import app.databinding.PremiumBinding;
import com.dorteno.gardenex.model.Filter;
import com.dorteno.gardenex.ui.EditorActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import app.core2.g0_2;
import app.callback.c0_2;
import n2.h0_2;
import vb.d_2;
import w7.e_2;

public final class FilterApplier {
    public final EditorActivity activity;

    public FilterApplier(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    /**
     * Shows the progress indicator, then acts on tab index 1, then starts filter work for the view
     * model. This method never hides the indicator again. The binding must already be set, or this
     * throws.
     */
    public final void applyFilter(Filter filter) {
        d_2.h(filter, "filter");
        EditorActivity editorActivity = this.activity;
        PremiumBinding premiumBinding = editorActivity.binding;
        if (premiumBinding == null) {
            d_2.u("binding");
            throw null;
        }
        ((CircularProgressIndicator) premiumBinding.progressIndicator).setVisibility(0);
        PremiumBinding premiumBinding2 = editorActivity.binding;
        if (premiumBinding2 == null) {
            d_2.u("binding");
            throw null;
        }
        e_2 tab = ((TabLayout) premiumBinding2.tabLayout).g(1);
        // A null lookup result is skipped, and the filter is still applied.
        if (tab != null) {
            tab.a();
        }
        BitmapViewModel viewModel = editorActivity.getViewModel();
        c0_2.e(h0_2.t(viewModel), g0_2.b, new FilterBitmapLambda(viewModel, filter, null), 2);
    }
}
