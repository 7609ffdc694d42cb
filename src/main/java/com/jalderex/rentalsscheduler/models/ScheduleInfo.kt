/*
 * Holds one schedule's account, listing and contact details, plus an optional date and id, as an
 * immutable value that can be passed between Android components.
 */
package com.jalderex.rentalsscheduler.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, including the nullable
 * date and id.
 */
@Parcelize
data class ScheduleInfo(
    val accountId: String,
    val advertiserId: String,
    val name: String,
    val email: String,
    val externalId: String,
    val listingId: String,
    val listingOrigin: String,
    val origin: String,
    val transactionType: String,
    val address: String,
    val date: String?,
    val id: String?,
    val isVisitByVideoCall: Boolean,
) : Parcelable
