/*
 * Handed to the download library for one preset, it reaches the preset screen only through the
 * failure handler's activity field, so both outcomes act on that screen.
 */
package app.ads;

import app.ui.DownloadFailureHandler;

import com.dorteno.gardenex.model.Preset;
import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * Ends a preset download: on success the preset screen moves on to PresetExtraActivity, on failure
 * its DownloadFailureHandler shows why.
 */
public final class DownloadCallback implements OnDownloadListener {
    public final DownloadFailureHandler metadata;
    public final Preset preset;

    public DownloadCallback(Preset preset, DownloadFailureHandler downloadFailureHandler) {
        this.preset = preset;
        this.metadata = downloadFailureHandler;
    }

    @Override
    public final void onDownloadComplete() {
        // The flag is cleared before navigating, so the screen is no longer marked as downloading
        // when it moves on.
        metadata.activity.isDownloading = false;
        metadata.activity.goToPresetExtra(true);
    }

    @Override
    public final void onError(Error error) {
        // A server error passes on the server's message. Otherwise the connection exception's
        // message is used, and String.valueOf turns a null message into the text "null".
        metadata.showDownloadFailure(error.isServerError()
                ? error.getServerErrorMessage() : String.valueOf(error.getConnectionException().getMessage()));
    }
}
