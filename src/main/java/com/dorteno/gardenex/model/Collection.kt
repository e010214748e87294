package com.dorteno.gardenex.model

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import androidx.annotation.Keep
import f9.h_2

@Keep
data class Collection(
    var id: String = "",
    var name: String = "",
    var imgUrl: String = "",
    var size: String = ""
) : Parcelable {
    /**
     * id stays empty here. A missing imgUrl or size becomes an empty string instead of null.
     */
    constructor(snapshot: h_2) : this("", snapshot.d(), snapshot.e("imgUrl") ?: "", snapshot.e("size") ?: "")
    override fun describeContents() = 0
    /**
     * Keep this write order in step with what CREATOR reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(imgUrl)
        writeString(size)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Collection> = a_2(24) as Parcelable.Creator<Collection>
    }
}
