/*
 * Wraps a list of filter rules returned as a response.
 */
package com.jalderex.core.domain.entity.filters.response

import com.jalderex.core.domain.entity.filters.FilterRule

data class FilterRuleResponse(val filterRules: List<FilterRule>)
