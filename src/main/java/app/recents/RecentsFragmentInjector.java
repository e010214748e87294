package app.recents;

/**
 * Marks the component that injects RecentsFragment.
 */
public interface RecentsFragmentInjector {
}
