/*
 * Holds an ItemCollectionBinding and passes its root view to RecyclerView as the row's item view.
 */
package app.gardenex.ui;

import databinding.ItemCollectionBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final ItemCollectionBinding binding;

    public CollectionViewHolder(ItemCollectionBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
