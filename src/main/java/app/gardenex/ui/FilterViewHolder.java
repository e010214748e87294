/*
 * Holds an ItemFilterBinding and hands its root view to RecyclerView as the row's item view.
 */
package app.gardenex.ui;

import androidx.recyclerview.widget.RecyclerView;
import databinding.ItemFilterBinding;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final ItemFilterBinding binding;

    public FilterViewHolder(ItemFilterBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
