/*
 * Parcelable, Gson-mapped phone number with a type string; both are nullable and default to empty
 * strings.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Phone(
    @SerializedName("number") var number: String? = "",
    @SerializedName("type") var type: String? = ""
) : Parcelable
