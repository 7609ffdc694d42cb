/*
 * Contract for storing one FilterParams value and reading it back; loading may yield null.
 */
package com.jalderex.core.domain.repository.filter

import com.jalderex.core.domain.entity.filters.FilterParams

interface FilterParamsRepository {
    fun saveFilterParams(params: FilterParams)
    fun loadFilterParams(): FilterParams?
}
