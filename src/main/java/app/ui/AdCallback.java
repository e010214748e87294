/*
 * Routes full-screen ad events from the Google Mobile Ads SDK back to the screen that showed the
 * ad. Once the ad is gone, that screen resumes its own setup. Each impression is sent to
 * AnalyticsLogger, tagged with the screen. The mode chosen at construction picks both the cast
 * target and the analytics source, so one instance serves one screen.
 */
package app.ui;

import android.util.Log;

import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.dorteno.gardenex.ui.SaveActivity;
import app.util.AnalyticsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Mode 0 serves EditorActivity, mode 1 PresetExtraActivity, and any other mode SaveActivity.
 * The screen proceeds the same way when the ad is dismissed and when it fails to show.
 */
public final class AdCallback extends FullScreenContentCallback {
    /**
     * Picks the branch in every callback. Any value other than 0 or 1 falls to the save-screen
     * branch, so 2 and 99 behave the same.
     */
    public final int mode;
    /**
     * Held for the life of the callback. It is cast to the concrete screen class on each dismiss
     * or failure, not at construction.
     */
    public final AppCompatActivity activity;

    /**
     * Mode must match the runtime type of the activity, or the casts in the callbacks throw
     * ClassCastException.
     */
    public AdCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int mode = this.mode;
        AppCompatActivity target = this.activity;
        // Each branch hands control back to a method of the screen: initContent on the editor, the
        // static startPresetImport on the preset-extra screen, or setupContent on the save screen.
        switch (mode) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) target;
                editorActivity.initContent();
                return;
            case 1:
                PresetExtraActivity.startPresetImport((PresetExtraActivity) target);
                return;
            default:
                SaveActivity saveActivity = (SaveActivity) target;
                Log.d(saveActivity.logTag, "onAdDismissedFullScreenContent: ");
                saveActivity.setupContent();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int mode = this.mode;
        AppCompatActivity target = this.activity;
        switch (mode) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) target;
                editorActivity.initContent();
                return;
            case 1:
                PresetExtraActivity.startPresetImport((PresetExtraActivity) target);
                return;
            default:
                SaveActivity saveActivity = (SaveActivity) target;
                Log.d(saveActivity.logTag, "onAdFailedToShowFullScreenContent: ");
                saveActivity.setupContent();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        int mode = this.mode;
        // Only mode is read here and the activity is not cast, so an impression is logged even if
        // mode and activity do not match. Mode 0 sends source interEditor, 1 sends interPreset,
        // and any other value sends interSave, each with type imp.
        switch (mode) {
            case 0: {
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair("source", "interEditor"), new Pair("type", "imp")));
                return;
            }
            case 1: {
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair("source", "interPreset"), new Pair("type", "imp")));
                return;
            }
            default: {
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair("source", "interSave"), new Pair("type", "imp")));
                return;
            }
        }
    }
}
