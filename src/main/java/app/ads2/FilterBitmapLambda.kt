/*
 * Casts the receiver to BitmapViewModel and has its repository filter the non-null bitmapBefore.
 */
package app.ads2

import com.dorteno.gardenex.model.Filter

suspend fun Any.filterBitmap(filter: Filter) {
    (this as BitmapViewModel).repository.applyFilter(filter, this.bitmapBefore!!)
}
