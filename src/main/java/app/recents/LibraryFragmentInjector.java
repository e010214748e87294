package app.recents;

/**
 * Marks the component that injects LibraryFragment.
 */
public interface LibraryFragmentInjector {
}
