/*
 * Parcelable pair of an authority string and a client id, both non-null with no defaults.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Role(
    val authority: String,
    @SerializedName("clientId") val clientId: String
) : Parcelable
