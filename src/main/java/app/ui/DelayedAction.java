/*
 * Countdown timer that runs one deferred step for a screen when it finishes. Ticks do nothing, so
 * only onFinish matters. Nothing happens until start() is called on the timer.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import app.dialog.OverlayDialog;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.dorteno.gardenex.ui.SplashActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class DelayedAction extends CountDownTimer {
    // 0: preset unlock timer, 1: preset extra screen, otherwise: splash screen
    public final int kind;
    public final AppCompatActivity target;

    public DelayedAction(PresetActivity presetActivity) {
        // Ten seconds in total with a tick each second; the ticks are ignored.
        super(10000L, 1000L);
        this.kind = 0;
        this.target = presetActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int kind = this.kind;
        AppCompatActivity target = this.target;
        switch (kind) {
            case 0:
                PresetActivity presetActivity = (PresetActivity) target;
                // The helper dialog may not exist, so it is dismissed only when present, and the
                // download starts either way.
                OverlayDialog dialog = presetActivity.helper;
                if (dialog != null) {
                    dialog.dismiss();
                }
                presetActivity.startDownload();
                return;
            case 1:
                PresetExtraActivity.startPresetImport((PresetExtraActivity) target);
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) target;
                // The flag is set even when the splash screen is in the background. Navigation to
                // MainActivity happens only while it is in the foreground, and finish() then
                // removes the splash from the back stack.
                splashActivity.initialized = true;
                if (splashActivity.inForeground) {
                    splashActivity.startActivity(new Intent(splashActivity, (Class<?>) MainActivity.class));
                    splashActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }

    public DelayedAction(AppCompatActivity activity, int kind) {
        // One second in total with a tick every 500 ms. Because kind comes from the caller,
        // passing 0 here runs the preset branch after one second instead of ten.
        super(1000L, 500L);
        this.kind = kind;
        this.target = activity;
    }
}
