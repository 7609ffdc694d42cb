/*
 * Holds one schedule entry as an immutable value that can pass between Android components inside a
 * Parcel. Equality compares all five fields. writeToParcel writes four strings and then the date
 * as a Serializable, and ScheduleItemCreator must read them back in exactly that order.
 */
package com.jalderex.scheduler.features.schedule.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * This class is a representation of the item that holds information about the Schedule.
 */
class ScheduleItem (
    val listingId: String,
    val userId: String,
    val userName: String,
    val publisherId: String,
    val date: Date
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleItem) return false

       return this.listingId == other.listingId
                && this.userId == other.userId
                && this.userName == other.userName
                && this.publisherId == other.publisherId
                && this.date == other.date
    }

    /**
     * Folds the five field hashes with the multiplier 31, in the same fields equals compares, so
     * equal items always hash equally.
     */
    override fun hashCode(): Int {
        var result = listingId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + publisherId.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScheduleItem(listingId=$listingId, userId=$userId, userName=$userName, " +
                    "publisherId=$publisherId, date=$date)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.listingId)
        out.writeString(this.userId)
        out.writeString(this.userName)
        out.writeString(this.publisherId)
        // The Date goes in as a Serializable rather than a long, so the reader has to use
        // readSerializable and cast.
        out.writeSerializable(this.date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleItem> = ScheduleItemCreator()
    }
}
