package app.gardenex.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final n.w_2 binding;

    public FilterViewHolder(n.w_2 binding) {
        // The binding's a field is the root layout and becomes this holder's item view.
        super((ConstraintLayout) binding.a);
        this.binding = binding;
    }
}
