/*
 * Parcels a page size and a total result count as two ints, read back in the same order by the
 * Parcel constructor.
 */
package com.jallelin.resultpage.domain

import android.os.Parcel
import android.os.Parcelable

data class ResultInfo(
    val pageSize: Int,
    val totalCount: Int,
) : Parcelable {

    /**
     * Field order here must match writeToParcel because parcel reads are positional.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(pageSize)
            writeInt(totalCount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResultInfo> {
        override fun createFromParcel(parcel: Parcel) = ResultInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ResultInfo?>(size)
    }
}
