/*
 * Each method casts target to its own type without checking kind. An adapter must therefore be
 * registered only for the callback that matches its target: a DownloadFailureHandler for progress,
 * and a MutableLiveData for failure.
 */
package handlers;

import androidx.lifecycle.MutableLiveData;

import app.ui.DownloadFailureHandler;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.google.android.gms.tasks.OnFailureListener;

import state.PresetUiState;

/**
 * Kind 1 shows a preset download's progress on the preset screen of a DownloadFailureHandler.
 * Kind 4 posts a failed preset load to the screen's state stream.
 */
public final class CallbackAdapter implements OnProgressListener, OnFailureListener {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onProgress(Progress progress) {
        DownloadFailureHandler handler = (DownloadFailureHandler) target;
        // Truncated percent of bytes done: 512 of 2048 bytes gives 51200 / 2048 = 25. A zero or
        // unknown total gives 0 instead of dividing by zero.
        int percent = progress.totalBytes > 0 ? (int) (progress.currentBytes * 100 / progress.totalBytes) : 0;
        handler.activity.binding.progressDownload.setProgress(percent);
        handler.activity.binding.tvProgressDownload.setText(percent + "%");
    }

    /**
     * setValue must run on the main thread, so this listener is expected to be called there; the
     * posted state carries the exception message, which may be null.
     */
    @Override
    public final void onFailure(Exception e) {
        ((MutableLiveData<PresetUiState>) target).setValue(new PresetUiState(e.getMessage(), null, 4));
    }
}
