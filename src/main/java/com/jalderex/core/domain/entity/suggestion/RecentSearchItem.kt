/*
 * Wraps one location suggestion item as a recent search entry.
 */
package com.jalderex.core.domain.entity.suggestion

data class RecentSearchItem(val locationSuggestionItem: LocationSuggestionItem)
