package app.ui;

/**
 * Marks the component that injects EditorActivity.
 */
public interface EditorActivityInjector {
}
