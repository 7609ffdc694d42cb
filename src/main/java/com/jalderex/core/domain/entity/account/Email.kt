package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import json.FieldAlias
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable despite the defaults, so readers must handle null.
 */
@Parcelize
data class Email(
    @FieldAlias("email") var email: String? = "",
    @FieldAlias("verified") var verified: Boolean? = false
) : Parcelable
