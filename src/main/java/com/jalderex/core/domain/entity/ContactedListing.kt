/*
 * Holds a listing the user contacted, passed between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so any change to
 * one must be mirrored in the other; otherwise fields shift and are read as the wrong types. The
 * boolean isEvaluated travels as an int.
 */
package com.jalderex.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ContactedListing(

    val advertiserId: String,

    val advertiserName: String,

    val advertiserImageUrl: String,

    val listingId: String,

    val listingType: String,

    val listingUrl: String?,

    val listingImageUrl: String,

    val listingPrice: Double,

    val formattedListingPrice: String,

    val listingAddress: String?,

    val contactTimeStamp: Long,

    val isEvaluated: Boolean = false,

    val rate: Int = 0,

    val leadType: String?

) : Parcelable {

    /**
     * Read order: seven strings, a double, two strings, a long, two ints, then a string.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readDouble(),
        source.readString(),
        source.readString(),
        source.readLong(),
        0 != source.readInt(),
        source.readInt(),
        source.readString()
    )

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(advertiserId)
        writeString(advertiserName)
        writeString(advertiserImageUrl)
        writeString(listingId)
        writeString(listingType)
        writeString(listingUrl)
        writeString(listingImageUrl)
        writeDouble(listingPrice)
        writeString(formattedListingPrice)
        writeString(listingAddress)
        writeLong(contactTimeStamp)
        // Written as 1 or 0; the reader treats any non-zero value as true.
        writeInt((if (isEvaluated) 1 else 0))
        writeInt(rate)
        writeString(leadType)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks it up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactedListing> = object : Parcelable.Creator<ContactedListing> {
            override fun createFromParcel(source: Parcel): ContactedListing = ContactedListing(source)
            override fun newArray(size: Int): Array<ContactedListing?> = arrayOfNulls(size)
        }
    }

}
