/*
 * Casts the receiver to PreviewViewModel and has its repository save the bitmap.
 */
package app.ads2

import android.content.Context
import android.graphics.Bitmap

suspend fun Any.saveBitmap(context: Context, bitmap: Bitmap) {
    (this as PreviewViewModel).repository.saveBitmap(context, bitmap)
}
