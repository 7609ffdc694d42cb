/*
 * Holds tenant details that Negotiation parcels inline. Every property has a default, so
 * TenantInfoData() yields empty strings and hasPet false. phoneNumber, document and email are var
 * and can change after construction. Because this is a data class, those changes also alter equals
 * and hashCode.
 */
package com.jalderex.proposal.model

import android.os.Parcel
import android.os.Parcelable

data class TenantInfoData(
    val name: String = "",
    var phoneNumber: String = "",
    var document: String = "",
    var email: String = "",
    val liveWith: String = "",
    val hasPet: Boolean = false,
    val moreInfoPet: String = "",
    val moreInfo: String = "",
    val numberPeopleLiveWith: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(phoneNumber)
        out.writeString(document)
        out.writeString(email)
        out.writeString(liveWith)
        // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        out.writeInt(if (hasPet) 1 else 0)
        out.writeString(moreInfoPet)
        out.writeString(moreInfo)
        out.writeString(numberPeopleLiveWith)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantInfoData> = TenantInfoDataCreator()
    }
}

private class TenantInfoDataCreator : Parcelable.Creator<TenantInfoData> {
    /**
     * Must read fields in the same order writeToParcel writes them. A mismatch here also shifts
     * the position of the offer flag that Negotiation reads next.
     */
    override fun createFromParcel(parcel: Parcel): TenantInfoData {
        return TenantInfoData(
            name = parcel.readString()!!,
            phoneNumber = parcel.readString()!!,
            document = parcel.readString()!!,
            email = parcel.readString()!!,
            liveWith = parcel.readString()!!,
            hasPet = parcel.readInt() != 0,
            moreInfoPet = parcel.readString()!!,
            moreInfo = parcel.readString()!!,
            numberPeopleLiveWith = parcel.readString()!!,
        )
    }

    /**
     * Returns a null-filled array of the given size for Parcelable array support.
     */
    override fun newArray(size: Int): Array<TenantInfoData?> {
        return arrayOfNulls(size)
    }
}
