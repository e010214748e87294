package app.recents;

/**
 * Marks the component that injects AboutFragment, which reads the user type.
 */
public interface UserTypeFragmentInjector {
}
