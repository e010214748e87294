package app.recents;

/**
 * Marks the component that injects CategoryFragment, which needs no members.
 */
public interface PlainFragmentInjector {
}
