/*
 * Pairs a negotiation's status strings with its tenant data and an optional offer, and parcels
 * them. The nested objects are written inline by calling their own writeToParcel, so their bytes
 * sit between this class's fields. The nullable offer is preceded by an int flag, which the
 * creator checks before deciding whether to read offer fields.
 */
package com.jalderex.proposal.model

import android.os.Parcel
import android.os.Parcelable

data class Negotiation(
    val id: Long,
    val lastStatus: String,
    val lastParentStatus: String,
    val tenantInfoData: TenantInfoData,
    val offer: Offer?,
) : Parcelable {

    /**
     * Checks only lastParentStatus, with an exact, case-sensitive match against these four
     * strings; lastStatus is not consulted.
     */
    fun isAccepted(): Boolean {
        return lastParentStatus in listOf(
            "SUCCEEDED",
            "CONTACT_RECEIVED",
            "IN_PROPERTY_OWNER_ANALYSIS",
            "ADVERTISER_RECEIVED"
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(lastStatus)
        out.writeString(lastParentStatus)
        // No presence marker is written here, because tenantInfoData is non-null and is always
        // read back at this position.
        tenantInfoData.writeToParcel(out, flags)
        // For example, a null offer writes just 0; the reader sees 0 and reads nothing more.
        if (offer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offer.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Negotiation> = NegotiationCreator()
    }
}

private class NegotiationCreator : Parcelable.Creator<Negotiation> {
    override fun createFromParcel(parcel: Parcel): Negotiation {
        return Negotiation(
            id = parcel.readLong(),
            lastStatus = parcel.readString()!!,
            lastParentStatus = parcel.readString()!!,
            tenantInfoData = TenantInfoData.CREATOR.createFromParcel(parcel),
            offer = if (parcel.readInt() == 0) null else Offer.CREATOR.createFromParcel(parcel),
        )
    }

    override fun newArray(size: Int): Array<Negotiation?> {
        return arrayOfNulls(size)
    }
}
