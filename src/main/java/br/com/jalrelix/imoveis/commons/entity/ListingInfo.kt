/*
 * Holds one listing's data and moves it between components as a Parcelable. writeToParcel and
 * createFromParcel must read and write the same fields in the same order with the same encoding.
 * Any field that is added or reordered has to change in both places.
 */
package br.com.jalrelix.imoveis.commons.entity

import android.os.Parcel
import android.os.Parcelable

data class ListingInfo(
    val listingId: String,
    val images: List<String>,
    val url: String,
    val isDevelopment: Boolean,
    val externalId: String,
    val whatsappNumber: String?,
    val price: Double?,
    val accountId: String,
    val accountName: String,
    val accountLogoUrl: String?,
    val addressStreet: String?,
    val unitTypes: List<String>?,
    val unitSubTypes: List<String>?,
    val listingType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listingId)
        parcel.writeStringList(images)
        parcel.writeString(url)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0. It is read back as
        // true for any non-zero value.
        parcel.writeInt(if (isDevelopment) 1 else 0)
        parcel.writeString(externalId)
        parcel.writeString(whatsappNumber)
        // A flag int goes before the nullable Double. A null price writes only 0. A price of
        // 250000.0 writes 1 and then the double, so the reader calls readDouble only when the flag
        // is non-zero.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(accountId)
        parcel.writeString(accountName)
        parcel.writeString(accountLogoUrl)
        parcel.writeString(addressStreet)
        // These lists may be null, and createStringArrayList then gives null back.
        parcel.writeStringList(unitTypes)
        parcel.writeStringList(unitSubTypes)
        parcel.writeString(listingType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingInfo> {
        override fun createFromParcel(parcel: Parcel): ListingInfo {
            // The !! reads match the non-null properties, which the writer always wrote with
            // values. A parcel written in a different layout throws NullPointerException here.
            return ListingInfo(
                listingId = parcel.readString()!!,
                images = parcel.createStringArrayList()!!,
                url = parcel.readString()!!,
                isDevelopment = parcel.readInt() != 0,
                externalId = parcel.readString()!!,
                whatsappNumber = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                accountId = parcel.readString()!!,
                accountName = parcel.readString()!!,
                accountLogoUrl = parcel.readString(),
                addressStreet = parcel.readString(),
                unitTypes = parcel.createStringArrayList(),
                unitSubTypes = parcel.createStringArrayList(),
                listingType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ListingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
