/*
 * Pairs an address with its suggestion type and an optional viewport, which defaults to null when
 * not given.
 */
package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.Viewport
import com.jalderex.core.domain.entity.listing.Address

data class LocationSuggestionItem(
    val address: Address,
    val type: LocationSuggestionType,
    val viewPort: Viewport? = null
)
