/*
 * Holds one final CollectionsFragment reference, set when the holder is constructed.
 */
package app.recents;

public final class BindingHolder {
    public final CollectionsFragment binding;

    public BindingHolder(CollectionsFragment binding) {
        super();
        this.binding = binding;
    }
}
