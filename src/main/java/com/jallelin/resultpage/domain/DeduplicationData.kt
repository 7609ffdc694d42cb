/*
 * Packs a source id, a reference listing id and a listing count into a parcel and restores them
 * through the Parcel constructor, in the same positional order.
 */
package com.jallelin.resultpage.domain

import android.os.Parcel
import android.os.Parcelable

data class DeduplicationData(
    val sourceId: String,
    val refListingId: String,
    val listingsCount: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sourceId)
            writeString(refListingId)
            writeInt(listingsCount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeduplicationData> {
        override fun createFromParcel(parcel: Parcel) = DeduplicationData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DeduplicationData?>(size)
    }
}
