/*
 * Parcelable consent flag read from the JSON key "v2"; non-null and defaulting to false.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivacyTermsOptIns(
    @SerializedName("v2") var userConsent: Boolean = false
) : Parcelable
