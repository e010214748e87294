package app.ads2;

import android.graphics.Bitmap;

import androidx.lifecycle.s0_2;

import app.presets.ImageSaver;

public final class PreviewViewModel extends s0_2 {
    public final ImageSaver repository;
    public Bitmap previewBitmap;

    public PreviewViewModel(ImageSaver repository) {
        this.repository = repository;
    }
}
