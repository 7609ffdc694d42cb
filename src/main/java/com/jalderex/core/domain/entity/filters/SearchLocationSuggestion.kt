/*
 * Holds a suggestion list together with its time and total count.
 */
package com.jalderex.core.domain.entity.filters

data class SearchLocationSuggestion(var suggestions: List<Suggestion>,
                                    val time: Int,
                                    val totalCount: Int)
