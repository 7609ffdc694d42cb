/*
 * Carries a listing's position and paging counts across Android parcel boundaries, writing fields
 * in declaration order and reading them back in the same order through the Parcel constructor.
 */
package com.jallelin.resultpage.domain

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsData(
    var listingPosition: Int,
    val pageResults: Int,
    val currentPage: Int,
    val listingsCount: Int,
    val pagesCount: Int?
) : Parcelable {

    // pagesCount is preceded by a presence flag: 0 means null, otherwise the value follows
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(listingPosition)
            writeInt(pageResults)
            writeInt(currentPage)
            writeInt(listingsCount)
            // Parcel reads are positional, so this order must match the Parcel constructor
            // exactly; the flag written here is what it checks before reading pagesCount.
            if (pagesCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pagesCount)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnalyticsData> {
        override fun createFromParcel(parcel: Parcel) = AnalyticsData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AnalyticsData?>(size)
    }
}
