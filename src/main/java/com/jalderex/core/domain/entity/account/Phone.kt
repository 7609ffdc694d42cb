package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import json.FieldAlias
import kotlinx.parcelize.Parcelize

/**
 * The type is a free string, not an enum, so any value passes.
 */
@Parcelize
data class Phone(
    @FieldAlias("number") var number: String? = "",
    @FieldAlias("type") var type: String? = ""
) : Parcelable
