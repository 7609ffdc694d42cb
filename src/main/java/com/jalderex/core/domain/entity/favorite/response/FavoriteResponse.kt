package com.jalderex.core.domain.entity.favorite.response

import com.jalderex.core.domain.entity.favorite.FavoriteInterest
import ef.b_2
import java.io.Serializable

data class FavoriteResponse(
    @field:b_2(FAVORITS_RESPONSE)
    val items: List<FavoriteInterest>
) : Serializable {
    companion object {
        private const val FAVORITS_RESPONSE = "items"
    }
}
