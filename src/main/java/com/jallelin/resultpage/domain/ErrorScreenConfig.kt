/*
 * Holds the two retry labels of an error screen and moves them through a parcel, writing
 * retryFromErrorText before retryFromFilterText and reading them back in that order.
 */
package com.jallelin.resultpage.domain

import android.os.Parcel
import android.os.Parcelable

data class ErrorScreenConfig(
    val retryFromErrorText: String,
    val retryFromFilterText: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(retryFromErrorText)
            writeString(retryFromFilterText)
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrorScreenConfig> {
        override fun createFromParcel(parcel: Parcel) = ErrorScreenConfig(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ErrorScreenConfig>(size)
    }
}
