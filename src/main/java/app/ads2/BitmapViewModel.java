/*
 * Holds the FilterRepository and the before and after bitmaps. BitmapSaver saves bitmapAfter and
 * throws if it is still null, and BitmapLoader posts its results through the repository.
 */
package app.ads2;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import app.presets.FilterRepository;

public final class BitmapViewModel extends ViewModel {
    public final FilterRepository repository;
    public Bitmap bitmapBefore = null;
    public Bitmap bitmapAfter = null;

    public BitmapViewModel(FilterRepository filterRepository) {
        this.repository = filterRepository;
    }
}
