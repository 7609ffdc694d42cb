/*
 * Display model for one appointment that can be written to a Parcel. writeToParcel and
 * createFromParcel must keep the same eleven-field order: six strings, the coordinates as a
 * Serializable Pair, two strings, an int for isMine, then the status name. Any change to one side
 * has to be made on the other.
 */
package com.jalderex.scheduler.features.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.jalderex.scheduler.data.model.StatusType

internal data class AppointmentItem(
    val id: String,
    val listingId: String,
    val image: String,
    val name: String,
    val date: String,
    val address: String,
    val coordinates: Pair<Double?, Double?>,
    val externalCode: String,
    val price: String,
    val isMine: Boolean,
    val status: StatusType
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(listingId)
        writeString(image)
        writeString(name)
        writeString(date)
        writeString(address)
        // Kotlin's Pair is Serializable, so both coordinates, null ones included, travel as one
        // object.
        writeSerializable(coordinates)
        writeString(externalCode)
        writeString(price)
        // True is stored as 1 and false as 0; reading treats any non-zero value as true.
        writeInt(if (isMine) 1 else 0)
        // Status goes by name rather than ordinal, so reordering the enum does not change what is
        // read back.
        writeString(status.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AppointmentItem> {
        /**
         * The ! reads throw on a null string, and StatusType.valueOf throws
         * IllegalArgumentException for a name with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel): AppointmentItem {
            return AppointmentItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Pair<Double, Double>,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                StatusType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AppointmentItem>(size)
    }
}
