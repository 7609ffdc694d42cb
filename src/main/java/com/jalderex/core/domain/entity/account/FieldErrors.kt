/*
 * Parcelable, Gson-mapped error response: one overall error string plus a list of per-field
 * errors.
 */
package com.jalderex.core.domain.entity.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldErrors(
    @SerializedName("error") var error: String? = "",
    @SerializedName("fieldErrors") var fieldErrors: List<FieldError?>? = emptyList()
) : Parcelable {
    /**
     * Each entry names a field, its error and the object name; the list, its entries and every
     * string may be null.
     */
    @Parcelize
    data class FieldError(
        @SerializedName("field") var field: String? = "",
        @SerializedName("error") var error: String? = "",
        @SerializedName("objectName") var objectName: String? = ""
    ) : Parcelable
}
