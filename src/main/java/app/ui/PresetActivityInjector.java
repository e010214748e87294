package app.ui;

/**
 * Marks the component that injects PresetActivity.
 */
public interface PresetActivityInjector {
}
