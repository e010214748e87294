/*
 * Handles a tap on a filter row: moves the selection indicator from the previously selected row to
 * this one, then hands the chosen Filter to the adapter's FilterApplier.
 */
package app.gardenex.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.FilterApplier;

import com.dorteno.gardenex.model.Filter;
import databinding.ItemFilterBinding;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final FilterViewHolder holder;
    public final int position;

    public FilterClickListener(FilterAdapter filterAdapter, FilterViewHolder filterViewHolder, int i) {
        this.adapter = filterAdapter;
        this.holder = filterViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Filter filter;
        FilterAdapter filterAdapter = this.adapter;
        FilterViewHolder filterViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filterViewHolder, "$holder");
        // The old indicator is hidden before the new one is shown, so a repeat tap on the same row
        // still ends with it visible.
        View view2 = filterAdapter.selectedView;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        ItemFilterBinding binding = filterViewHolder.binding;
        View viewIndicator = binding.viewIndicator;
        Intrinsics.checkNotNullExpressionValue(viewIndicator, "viewIndicator");
        // Stored on the adapter so that the next click, from any row, knows which indicator to
        // hide.
        filterAdapter.selectedView = viewIndicator;
        binding.viewIndicator.setVisibility(View.VISIBLE);
        int i = this.position;
        FilterApplier filterApplier = filterAdapter.listener;
        // position 0 is the "Reset" entry, the rest are shifted by one
        if (i != 0) {
            // Position 2, for example, applies filters.get(1).
            filter = (Filter) filterAdapter.filters.get(i - 1);
        } else {
            // Reset applies a Filter with every field at its default.
            filter = new Filter();
        }
        // The indicator has already been switched by the time applyFilter runs.
        filterApplier.applyFilter(filter);
    }
}
