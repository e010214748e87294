package app.gardenex.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import n.e4_2;
import androidx.recyclerview.widget.RecyclerView;


public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final e4_2 binding;

    public CollectionViewHolder(e4_2 binding) {
        // The binding's y field is the root layout and becomes this holder's item view.
        super((ConstraintLayout) binding.y);
        this.binding = binding;
    }
}
