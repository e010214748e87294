/*
 * Puts PresetActivity back into a retryable state after a failed download. It clears isDownloading
 * and writes the failure into the tvAdd label. For example, the message timeout shows Download
 * failed, Click to retry and timeout on three lines.
 */
package app.ui;

import databinding.PresetExtraBinding;

import com.dorteno.gardenex.ui.PresetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFailureHandler {
    public final PresetActivity activity;

    public DownloadFailureHandler(PresetActivity presetActivity) {
        this.activity = presetActivity;
    }

    public final void showDownloadFailure(String message) {
        PresetActivity presetActivity = this.activity;
        presetActivity.isDownloading = false;
        PresetExtraBinding presetExtraBinding = presetActivity.binding;
        if (presetExtraBinding != null) {
            presetExtraBinding.tvAdd.setText("Download failed\nClick to retry\n".concat(message));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
