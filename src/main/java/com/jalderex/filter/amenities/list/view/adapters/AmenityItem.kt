/*
 * Holds one amenity entry and lets it pass through an Android Parcel: writeToParcel writes its six
 * fields in a fixed order, and CREATOR rebuilds an item by reading them back in that same order.
 */
package com.jalderex.filter.amenities.list.view.adapters

import android.os.Parcel
import android.os.Parcelable

data class AmenityItem(
    val id: String,
    val name: String,
    val category: String,
    val count: Int,
    val type: AmenityType,
    val isTopAmenity: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AmenityItem> {
        override fun createFromParcel(parcel: Parcel): AmenityItem {
            // Reads must match writeToParcel's order; type is restored by its enum constant name,
            // and any nonzero int becomes true.
            return AmenityItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), AmenityType.valueOf(parcel.readString()!!), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AmenityItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeInt(count)
        parcel.writeString(type.name)
        parcel.writeInt(if (isTopAmenity) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
