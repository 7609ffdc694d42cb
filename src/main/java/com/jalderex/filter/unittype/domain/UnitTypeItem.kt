/*
 * Unit-type option that can be passed between Android components as a Parcelable, including
 * whether the user has selected it. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, because a Parcel is read back sequentially with no field
 * names.
 */
package com.jalderex.filter.unittype.domain

import android.os.Parcel
import android.os.Parcelable

data class UnitTypeItem(
    val title: String,
    val usageType: UsageType,
    val unitTypes: String,
    val unitSubTypes: List<String>?,
    val businessTypes: List<String>?,
    val listingTypes: List<String>?,
    val unitTypesV3: String,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Stored by enum name, so renaming a UsageType constant makes older parcels fail in
        // valueOf.
        out.writeString(usageType.name)
        out.writeString(unitTypes)
        // The nullable lists are written as null markers, so createStringArrayList gives null back
        // instead of an empty list.
        out.writeStringList(unitSubTypes)
        out.writeStringList(businessTypes)
        out.writeStringList(listingTypes)
        out.writeString(unitTypesV3)
        // Encoded as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitTypeItem> {
        override fun createFromParcel(parcel: Parcel): UnitTypeItem {
            // The `!!` reads throw if a non-null string field was somehow written as null.
            return UnitTypeItem(
                title = parcel.readString()!!,
                usageType = UsageType.valueOf(parcel.readString()!!),
                unitTypes = parcel.readString()!!,
                unitSubTypes = parcel.createStringArrayList(),
                businessTypes = parcel.createStringArrayList(),
                listingTypes = parcel.createStringArrayList(),
                unitTypesV3 = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UnitTypeItem?> {
            return arrayOfNulls(size)
        }
    }
}
