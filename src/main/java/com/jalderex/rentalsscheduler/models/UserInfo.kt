/*
 * Bundles a user's contact details and a terms-accepted flag into a Parcelable value that can be
 * passed between components.
 */
package com.jalderex.rentalsscheduler.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    val phoneNumber: String,
    val cpf: String,
    val email: String,
    val isAcceptTerms: Boolean
) : Parcelable
