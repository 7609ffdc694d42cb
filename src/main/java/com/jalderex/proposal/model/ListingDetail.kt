/*
 * Holds a listing's identifiers and four price amounts and makes them Parcelable by hand.
 * writeToParcel writes the five strings and then the four doubles, and the private creator reads
 * them back in exactly that order. A Parcel carries no field names, so reordering, adding or
 * removing a field means changing both sides together.
 */
package com.jalderex.proposal.model

import android.os.Parcel
import android.os.Parcelable

data class ListingDetail(
    val listingId: String,
    val accountId: String,
    val advertiserId: String,
    val externalId: String,
    val listingOrigin: String,
    val rentalPrice: Double,
    val iptuPrice: Double,
    val condominiumPrice: Double,
    val newProposalPrice: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(listingId)
        out.writeString(accountId)
        out.writeString(advertiserId)
        out.writeString(externalId)
        out.writeString(listingOrigin)
        out.writeDouble(rentalPrice)
        out.writeDouble(iptuPrice)
        out.writeDouble(condominiumPrice)
        out.writeDouble(newProposalPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDetail> = ListingDetailCreator()
    }
}

private class ListingDetailCreator : Parcelable.Creator<ListingDetail> {
    /**
     * Each readString()!! throws if the parcel holds a null string; the writer only ever writes
     * non-null String properties.
     */
    override fun createFromParcel(parcel: Parcel): ListingDetail {
        return ListingDetail(
            listingId = parcel.readString()!!,
            accountId = parcel.readString()!!,
            advertiserId = parcel.readString()!!,
            externalId = parcel.readString()!!,
            listingOrigin = parcel.readString()!!,
            rentalPrice = parcel.readDouble(),
            iptuPrice = parcel.readDouble(),
            condominiumPrice = parcel.readDouble(),
            newProposalPrice = parcel.readDouble(),
        )
    }

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires for
     * unparceling arrays.
     */
    override fun newArray(size: Int): Array<ListingDetail?> {
        return arrayOfNulls(size)
    }
}
