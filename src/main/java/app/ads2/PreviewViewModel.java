/*
 * Holds an ImageSaver and the bitmap currently in preview, kept by ViewModel across configuration
 * changes.
 */
package app.ads2;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import app.presets.ImageSaver;

public final class PreviewViewModel extends ViewModel {
    public final ImageSaver repository;
    public Bitmap previewBitmap;

    public PreviewViewModel(ImageSaver repository) {
        this.repository = repository;
    }
}
