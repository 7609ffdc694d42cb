package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import json.FieldAlias
import kotlinx.parcelize.Parcelize

/**
 * Both the list and its entries are nullable, so each error needs a null check.
 */
@Parcelize
data class FieldErrors(
    @FieldAlias("error") var error: String? = "",
    @FieldAlias("fieldErrors") var fieldErrors: List<FieldError?>? = emptyList()
) : Parcelable {
    @Parcelize
    data class FieldError(
        @FieldAlias("field") var field: String? = "",
        @FieldAlias("error") var error: String? = "",
        @FieldAlias("objectName") var objectName: String? = ""
    ) : Parcelable
}
