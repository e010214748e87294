package app.ui;

/**
 * Marks the component that injects PremiumActivity.
 */
public interface PremiumActivityInjector {
}
