package app.ui;

/**
 * Marks the component that injects CollectionActivity.
 */
public interface CollectionActivityInjector {
}
