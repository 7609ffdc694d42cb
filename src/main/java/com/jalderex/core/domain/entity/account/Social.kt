/*
 * Holds a social profile id and type that Gson maps to JSON and that can pass between Android
 * components as a Parcelable, with CREATOR rebuilding it from a Parcel.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a user's social profile data
 */
data class Social(@SerializedName("id") var id: String? = "",
                  @SerializedName("type") var type: String? = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Social> = object : Parcelable.Creator<Social> {
            // Reads id then type in the same order writeToParcel writes them; changing either
            // order would swap the two fields.
            override fun createFromParcel(source: Parcel): Social =
                Social(source.readString(), source.readString())

            override fun newArray(size: Int): Array<Social?> = arrayOfNulls(size)
        }
    }
}
