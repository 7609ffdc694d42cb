/*
 * Booking request, posted as the body of postSchedule, that can also travel in a Parcel as five
 * strings written and read in one fixed order.
 */
package com.jalderex.scheduler.data.model

import android.os.Parcel
import android.os.Parcelable

data class Booking(
    val listingId: String,
    val consumerId: String,
    val consumerName: String,
    val odinId: String,
    val scheduledAt: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(listingId)
            writeString(consumerId)
            writeString(consumerName)
            writeString(odinId)
            writeString(scheduledAt)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Booking> {
        /**
         * Reads must mirror writeToParcel field for field; each !! throws if a string comes back
         * null, so no field may be written as null.
         */
        override fun createFromParcel(parcel: Parcel) = Booking(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Booking>(size)
    }
}
