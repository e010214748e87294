package app.recents;

/**
 * Marks the component that injects CollectionsFragment.
 */
public interface CollectionsFragmentInjector {
}
