/*
 * Holds one favorite: the listing plus device, account, timestamp and id.
 */
package com.jalderex.core.domain.entity.favorite

import java.io.Serializable

data class FavoriteInterest(
    val id: Int,
    val listing: Listing,
    val deviceId: String,
    val accountId: String,
    val createdAt: String
) : Serializable
