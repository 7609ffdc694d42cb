/*
 * Holds a listing's metadata and converts it to and from an Android Parcel. writeToParcel writes
 * the fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that
 * order. Adding, removing or reordering a field therefore means changing both methods in step. The
 * config map is framed by a presence flag and an entry count, while the string lists rely on the
 * Parcel's own null marker.
 */
package br.com.jalrelix.imoveis.domain

import android.os.Parcel
import android.os.Parcelable

data class ImovelMetadata(
    val businessType: String?,
    val isDevelopmentUnit: Boolean,
    val advertiserId: String? = null,
    val campaigns: List<String> = emptyList(),
    val config: Map<String, Boolean>? = null,
    val warranties: List<String>? = null,
    val unitTypes: List<String>? = null,
    val unitSubTypes: List<String>? = null,
    val listingType: String? = null,
    val listingsCount: Int = 0,
    val sourceId: String? = null,
    val refListingId: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(businessType)
        // Booleans travel as int 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isDevelopmentUnit) 1 else 0)
        out.writeString(advertiserId)
        out.writeStringList(campaigns)
        // Layout: the int 1 then the entry count then key/value pairs, or just the int 0 when
        // config is null. For example, mapOf("a" to true) writes 1, 1, "a", 1.
        config?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for ((k, v) in it) {
                out.writeString(k)
                out.writeInt(if (v) 1 else 0)
            }
        } ?: out.writeInt(0)
        out.writeStringList(warranties)
        out.writeStringList(unitTypes)
        out.writeStringList(unitSubTypes)
        out.writeString(listingType)
        out.writeInt(listingsCount)
        out.writeString(sourceId)
        out.writeString(refListingId)
    }

    companion object CREATOR : Parcelable.Creator<ImovelMetadata> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ImovelMetadata {
            val businessType = parcel.readString()
            val isDev = parcel.readInt() != 0
            val advertiserId = parcel.readString()
            // campaigns is non-nullable and writeToParcel always writes a list for it, so the read
            // asserts a non-null result.
            val campaigns = parcel.createStringArrayList()!!
            // Mirrors the config layout. A zero flag gives null; otherwise size pairs are read
            // into a LinkedHashMap, which keeps the order the entries were written.
            val config = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, Boolean>(size)
                repeat(size) {
                    val k = parcel.readString()
                    val v = parcel.readInt() != 0
                    map[k] = v
                }
                // keys are taken exactly as read, a null key included
                map as Map<String, Boolean>
            } else null
            // Unlike campaigns, these lists stay nullable, so a null written as a list comes back
            // as null.
            val warranties = parcel.createStringArrayList()
            val unitTypes = parcel.createStringArrayList()
            val unitSubTypes = parcel.createStringArrayList()
            val listingType = parcel.readString()
            val listingsCount = parcel.readInt()
            val sourceId = parcel.readString()
            val refListingId = parcel.readString()
            return ImovelMetadata(
                businessType,
                isDev,
                advertiserId,
                campaigns,
                config,
                warranties,
                unitTypes,
                unitSubTypes,
                listingType,
                listingsCount,
                sourceId,
                refListingId,
            )
        }

        override fun newArray(size: Int): Array<ImovelMetadata?> = arrayOfNulls(size)
    }
}
