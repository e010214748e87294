/*
 * Holds a category that can be built from a key-value map and passed between Android components as
 * a Parcelable. writeToParcel and CREATOR must keep the same five-field order to restore equal
 * values.
 */
package com.dorteno.gardenex.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Category(
    var name: String = "",
    var ind: String = "0",
    var def: Boolean = false,
    var ref: String = "",
    var isRandom: Boolean = false
) : Parcelable {

    // The no-arg constructor leaves ind empty, unlike the primary constructor's default.
    constructor() : this("", "", false, "", false)

    /**
     * The "ind" and "ref" keys must hold strings. "def" and "isRandom" are optional; when they are
     * absent, they keep false from the no-arg constructor.
     */
    @Suppress("UNCHECKED_CAST") constructor(maps: HashMap<String, *>?, name: String) : this() {
        this.name = name
        this.ind = maps?.get("ind") as String
        this.ref = maps["ref"] as String
        if (maps["def"] != null) {
            this.def = maps["def"] as Boolean
        }
        if (maps["isRandom"] != null) {
            this.isRandom = maps["isRandom"] as Boolean
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(ind)
        // Booleans are written as 1 or 0, and on reading any nonzero int counts as true.
        writeInt(if (def) 1 else 0)
        writeString(ref)
        writeInt(if (isRandom) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel) = Category(
                source.readString()!!, source.readString()!!, source.readInt() != 0, source.readString()!!, source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }
}
