package app.ui;

/**
 * Marks the component that injects PresetExtraActivity.
 */
public interface PresetExtraActivityInjector {
}
