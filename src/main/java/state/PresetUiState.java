/*
 * Reduces a preset load to the message and a success flag that is true exactly when preset is
 * non-null, and status is not kept.
 */
package state;

import com.dorteno.gardenex.model.Preset;

/**
 * The outcome of loading a preset by name: success, or the message that says why it failed.
 */
public final class PresetUiState {
    public final boolean success;
    public final String message;

    public PresetUiState(String message, Preset preset, int status) {
        this.message = message;
        this.success = preset != null;
    }
}
