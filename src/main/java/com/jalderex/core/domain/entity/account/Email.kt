/*
 * Parcelable, Gson-mapped email address with its verified flag; both are nullable and default to
 * empty and false.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Email(
    @SerializedName("email") var email: String? = "",
    @SerializedName("verified") var verified: Boolean? = false
) : Parcelable
