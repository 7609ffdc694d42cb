/*
 * Parcels lists of addresses and listing types as string lists, restored by the Parcel constructor
 * in the same order, and offers a number formatter.
 */
package com.jallelin.resultpage.domain

import android.os.Parcel
import android.os.Parcelable
import java.text.NumberFormat
import java.util.Locale

data class FilterSelectionConfig(
    val addresses: List<String>,
    val listingTypes: List<String>,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(addresses)
            writeStringList(listingTypes)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Formats with the root locale's conventions rather than the device's default locale, so the
     * output does not change with the device language.
     */
    fun formatNumber(number: Int): String = NumberFormat.getInstance(Locale("", "")).format(number)

    companion object CREATOR : Parcelable.Creator<FilterSelectionConfig> {
        override fun createFromParcel(parcel: Parcel) = FilterSelectionConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FilterSelectionConfig?>(size)
    }
}
