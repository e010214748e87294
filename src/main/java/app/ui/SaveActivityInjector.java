package app.ui;

/**
 * Marks the component that injects SaveActivity.
 */
public interface SaveActivityInjector {
}
