package app.gardenex.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import customtabs.SessionRequestState;
import androidx.recyclerview.widget.RecyclerView;


public final class ItemBindingHolder extends RecyclerView.ViewHolder {
    public final SessionRequestState binding;

    /**
     * The binding's owner must be a ConstraintLayout, or this cast throws.
     */
    public ItemBindingHolder(SessionRequestState viewBinding) {
        super((ConstraintLayout) viewBinding.owner);
        this.binding = viewBinding;
    }
}
