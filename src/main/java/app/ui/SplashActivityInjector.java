package app.ui;

/**
 * Marks the component that injects SplashActivity.
 */
public interface SplashActivityInjector {
}
