/*
 * Wraps a list of favorite interests that Gson reads from the JSON field "items", named through
 * the private FAVORITS_RESPONSE constant.
 */
package com.jalderex.core.domain.entity.favorite.response

import com.jalderex.core.domain.entity.favorite.FavoriteInterest
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoriteResponse(
    @field:SerializedName(FAVORITS_RESPONSE)
    val items: List<FavoriteInterest>
) : Serializable {
    companion object {
        private const val FAVORITS_RESPONSE = "items"
    }
}
