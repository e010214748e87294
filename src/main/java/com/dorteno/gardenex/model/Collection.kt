/*
 * Describes one collection, built from a Firestore document or restored from a Parcel. The
 * snapshot constructor puts the document id into name and leaves id empty. Missing imgUrl or size
 * fields become empty strings.
 */
package com.dorteno.gardenex.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentSnapshot

@Keep
data class Collection(
    var id: String = "",
    var name: String = "",
    var imgUrl: String = "",
    var size: String = ""
) : Parcelable {
    constructor(snapshot: DocumentSnapshot) : this("", snapshot.id, snapshot.getString("imgUrl") ?: "", snapshot.getString("size") ?: "")
    override fun describeContents() = 0
    /**
     * Writes four strings in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(imgUrl)
        writeString(size)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Collection> {
            override fun createFromParcel(source: Parcel) =
                Collection(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Collection>(size)
        }
    }
}
