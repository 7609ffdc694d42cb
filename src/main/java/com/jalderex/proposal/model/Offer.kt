/*
 * Holds one offer's id, two status strings, a sender string and a Long value, and parcels them
 * field by field in declaration order. The creator reads the same sequence back: a long, three
 * strings, then a long.
 */
package com.jalderex.proposal.model

import android.os.Parcel
import android.os.Parcelable

data class Offer(
    val id: Long,
    val lastStatus: String,
    val lastParentStatus: String,
    val from: String,
    val value: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(lastStatus)
        out.writeString(lastParentStatus)
        out.writeString(from)
        // The value is written as a Long, so it keeps whole units only.
        out.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }
}

private class OfferCreator : Parcelable.Creator<Offer> {
    override fun createFromParcel(parcel: Parcel): Offer {
        return Offer(
            id = parcel.readLong(),
            lastStatus = parcel.readString()!!,
            lastParentStatus = parcel.readString()!!,
            from = parcel.readString()!!,
            value = parcel.readLong()
        )
    }

    override fun newArray(size: Int): Array<Offer?> {
        return arrayOfNulls(size)
    }
}
