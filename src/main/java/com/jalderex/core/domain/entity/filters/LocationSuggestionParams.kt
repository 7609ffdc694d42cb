/*
 * Variant of FilterParams that stores the business under "businessType" and reports businessType
 * from that key, so orderBy's price term uses it. Its Builder starts from a
 * LocationSuggestionParams instance, so build() yields this subtype.
 */
package com.jalderex.core.domain.entity.filters

import android.os.Parcel
import android.os.Parcelable
import com.jalderex.core.domain.ext.putNotNullOrEmpty

class LocationSuggestionParams : FilterParams() {

    override val businessType: String?
        get() = this.outputMap["businessType"] as String?

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Builder : FilterParams.Builder() {

        init {
            this.filterParams = LocationSuggestionParams()
        }

        /**
         * A non-null business goes to "businessType" and to the field, without writing the
         * "business" key; null defers to the base method, which keeps the current field.
         */
        override fun withBusiness(business: String?): FilterParams.Builder {

            if (business == null) {
                super.withBusiness(business)
            } else {
                this.filterParams.outputMap.putNotNullOrEmpty("businessType", business)
                this.filterParams.business = business
            }

            return this
        }

    }

    companion object CREATOR : Parcelable.Creator<LocationSuggestionParams> {

        override fun createFromParcel(parcel: Parcel): LocationSuggestionParams {
            parcel.readInt()
            return LocationSuggestionParams()
        }

        override fun newArray(size: Int): Array<LocationSuggestionParams?> {
            return arrayOfNulls(size)
        }
    }
}
