// Stand-in for the CGE image filter library (org.wysaid, a native renderer not served here):
// it applies no effect and returns a copy of the bitmap.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Ignores config and intensity; the copy is mutable and uses ARGB_8888 when the source has no
 * config.
 */
public final class CGENativeLibrary {
    private CGENativeLibrary() {
    }

    public static Bitmap cgeFilterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
    }
}
