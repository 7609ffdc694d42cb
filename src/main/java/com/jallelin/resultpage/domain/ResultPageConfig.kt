/*
 * Holds mutable result page settings and parcels them by hand; createFromParcel must read a
 * leading int, the nested ErrorScreenConfig, query, list type name and section title in the order
 * writeToParcel writes them.
 */
package com.jallelin.resultpage.domain

import android.os.Parcel
import android.os.Parcelable

class ResultPageConfig : Parcelable {

    var errorScreenConfig: ErrorScreenConfig? = null

    var query: String? = null

    var verticalListType: VerticalListType = VerticalListType.DEFAULT

    var sectionTitle: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
            writeParcelable(errorScreenConfig, flags)
            writeString(query)
            writeString(verticalListType.name)
            writeString(sectionTitle)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResultPageConfig> {
        override fun createFromParcel(parcel: Parcel): ResultPageConfig {
            // Discards the leading int so that later reads line up with the fields.
            parcel.readInt()
            return ResultPageConfig().apply {
                errorScreenConfig = parcel.readParcelable(ErrorScreenConfig::class.java.classLoader)
                query = parcel.readString()
                // The list type travels by name; valueOf throws if that name matches no constant.
                verticalListType = VerticalListType.valueOf(parcel.readString()!!)
                sectionTitle = parcel.readString()
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<ResultPageConfig?>(size)
    }
}
