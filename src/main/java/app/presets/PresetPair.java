package app.presets;

import app.ui.DownloadFailureHandler;

import com.dorteno.gardenex.model.Preset;

/**
 * Pairs a preset with its DownloadFailureHandler. Both fields are final and set only by the
 * constructor.
 */
public final class PresetPair {
    public final DownloadFailureHandler metadata;
    public final Preset preset;

    public PresetPair(Preset preset, DownloadFailureHandler downloadFailureHandler) {
        this.preset = preset;
        this.metadata = downloadFailureHandler;
    }
}
