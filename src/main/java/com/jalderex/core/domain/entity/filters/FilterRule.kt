/*
 * Holds one unit-type selection, with optional name, unit, usage and V3 types plus subtype,
 * business and listing lists. FilterParams.Builder reads unitType, unitSubTypes, unitTypeV3 and
 * usageType from it to fill the query. Parcelling writes every field and reads them back in the
 * same order.
 */
package com.jalderex.core.domain.entity.filters

import android.os.Parcel
import android.os.Parcelable

data class FilterRule(val name: String? = null, val unitType: String? = null, val usageType: String? = null,
                      val unitSubTypes: List<String>? = null, val businessTypes: List<String>? = null,
                      val listingTypes: List<String>? = null, val unitTypeV3: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(unitType)
        out.writeString(usageType)
        out.writeStringList(unitSubTypes)
        out.writeStringList(businessTypes)
        out.writeStringList(listingTypes)
        out.writeString(unitTypeV3)
    }

    companion object CREATOR : Parcelable.Creator<FilterRule> {
        /**
         * Reads in exactly the write order: three strings, three lists, then unitTypeV3. Changing
         * either side alone shifts every later field. A null list written by writeStringList comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): FilterRule {
            return FilterRule(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterRule?> {
            return arrayOfNulls(size)
        }
    }
}
