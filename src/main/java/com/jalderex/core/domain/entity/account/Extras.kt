/*
 * Parcelable holder for a numeric user id read from the JSON key "CodUsuario", defaulting to 0.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Extras(
    @SerializedName("CodUsuario") var userLegacyId: Int? = 0
) : Parcelable
