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
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResultPageConfig> {
        override fun createFromParcel(parcel: Parcel): ResultPageConfig {
            parcel.readInt()
            return ResultPageConfig()
        }

        override fun newArray(size: Int) = arrayOfNulls<ResultPageConfig?>(size)
    }
}
