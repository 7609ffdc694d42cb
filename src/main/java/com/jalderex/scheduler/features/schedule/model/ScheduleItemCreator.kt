/*
 * Rebuilds ScheduleItem instances from parcels for ScheduleItem.CREATOR and hands out null-filled
 * arrays of the requested size.
 */
package com.jalderex.scheduler.features.schedule.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The creator of the Parcelable.
 */
class ScheduleItemCreator : Parcelable.Creator<ScheduleItem> {

    override fun createFromParcel(parcel: Parcel): ScheduleItem {

        // The reads follow writeToParcel's order. A null string throws at !!, and a non-Date
        // payload throws on the cast.
        return ScheduleItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date
        )
    }

    override fun newArray(size: Int): Array<ScheduleItem?> {
        return arrayOfNulls(size)
    }
}
