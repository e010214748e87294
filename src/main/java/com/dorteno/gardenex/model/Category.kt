package com.dorteno.gardenex.model

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import androidx.annotation.Keep

/**
 * The no-arg constructor leaves ind empty, while the primary default is "0".
 */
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
     * A null map, or an ind or ref that is absent or not a String, makes the cast throw. Absent
     * def and isRandom stay false.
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

    /**
     * CREATOR must read fields back in this exact order. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(ind)
        writeInt(if (def) 1 else 0)
        writeString(ref)
        writeInt(if (isRandom) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Category> = a_2(23) as Parcelable.Creator<Category>
    }
}
