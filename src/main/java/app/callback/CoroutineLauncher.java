/*
 * Runs once the work it is attached to is done and moves the splash screen on from there. kind is
 * stored, but invoke never reads it, so every instance takes the splash path, and target must be a
 * SplashActivity or the cast throws.
 */
package app.callback;

import app.ui.DelayedAction;

import com.dorteno.gardenex.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback run when a coroutine job has finished. Kind 5 follows the splash screen's config
 * load, which brings the ad unit ids: it starts the interstitial load that MainActivity shows as
 * the splash ad (skipped for premium users), then the splash timer, whose end opens MainActivity.
 */
public final class CoroutineLauncher implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public CoroutineLauncher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        SplashActivity activity = (SplashActivity) target;
        activity.adViewModel.initializeInterstitialAd();
        // The timer goes into the activity's field before it starts, replacing any earlier timer
        // reference the activity held.
        activity.countDownTimer = new DelayedAction(activity, 2);
        activity.countDownTimer.start();
        return Unit.INSTANCE;
    }
}
