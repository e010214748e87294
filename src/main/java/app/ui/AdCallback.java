package app.ui;

import android.util.Log;

import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.dorteno.gardenex.ui.SaveActivity;
import app.util.AnalyticsLogger;
import d5.v_2;
import i.m_2;
import pb.e_2;
import qb.q_2;
import y5.l_2;

/**
 * Mode 0 serves EditorActivity, mode 1 PresetExtraActivity, and any other mode SaveActivity.
 * Judging by the log text, a runs on dismissal and b when the ad fails to show. Both continue the
 * same way, so the screen proceeds either way.
 */
public final class AdCallback extends v_2 {
    public final int mode;
    public final m_2 activity;

    /**
     * Mode must match the runtime type of the activity, or the casts in a and b throw
     * ClassCastException.
     */
    public AdCallback(m_2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a() {
        int mode = this.mode;
        m_2 target = this.activity;
        switch (mode) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) target;
                int defaultState = EditorActivity.DEFAULT_STATE;
                editorActivity.initContent();
                return;
            case 1:
                PresetExtraActivity.checkInstallAndLog((PresetExtraActivity) target);
                return;
            default:
                SaveActivity saveActivity = (SaveActivity) target;
                Log.d(saveActivity.logTag, "onAdDismissedFullScreenContent: ");
                saveActivity.setupContent();
                return;
        }
    }

    @Override
    public final void b(l_2 adError) {
        int mode = this.mode;
        m_2 target = this.activity;
        switch (mode) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) target;
                int defaultState = EditorActivity.DEFAULT_STATE;
                editorActivity.initContent();
                return;
            case 1:
                PresetExtraActivity.checkInstallAndLog((PresetExtraActivity) target);
                return;
            default:
                SaveActivity saveActivity = (SaveActivity) target;
                Log.d(saveActivity.logTag, "onAdFailedToShowFullScreenContent: ");
                saveActivity.setupContent();
                return;
        }
    }

    @Override
    public final void c() {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                String source = AnalyticsLogger.logSource;
                AnalyticsLogger.logEvent(q_2.e2(new e_2("source", "interEditor"), new e_2("type", "imp")));
                return;
            }
            case 1: {
                String source = AnalyticsLogger.logSource;
                AnalyticsLogger.logEvent(q_2.e2(new e_2("source", "interPreset"), new e_2("type", "imp")));
                return;
            }
            default: {
                String source = AnalyticsLogger.logSource;
                AnalyticsLogger.logEvent(q_2.e2(new e_2("source", "interSave"), new e_2("type", "imp")));
                return;
            }
        }
    }
}
