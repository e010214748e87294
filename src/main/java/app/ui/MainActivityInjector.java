package app.ui;

/**
 * Marks the component that injects MainActivity.
 */
public interface MainActivityInjector {
}
