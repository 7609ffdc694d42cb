/*
 * Wraps a single Address as one suggestion entry.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Address

data class SuggestionResponse(
    val address: Address
)
