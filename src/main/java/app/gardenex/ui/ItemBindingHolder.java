/*
 * Holder that keeps an ItemOptionsBinding and uses its root as the row view, so binders reach the
 * row's views through the binding.
 */
package app.gardenex.ui;

import databinding.ItemOptionsBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
    public final ItemOptionsBinding binding;

    public ItemBindingHolder(ItemOptionsBinding viewBinding) {
        super(viewBinding.root);
        this.binding = viewBinding;
    }
}
