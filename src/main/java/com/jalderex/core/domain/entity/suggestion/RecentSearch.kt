/*
 * Wraps a single Suggestion as an entry in recent searches.
 */
package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.filters.Suggestion

data class RecentSearch(val actual: Suggestion)
