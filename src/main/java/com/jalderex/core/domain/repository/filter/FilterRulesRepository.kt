package com.jalderex.core.domain.repository.filter

import com.jalderex.core.domain.entity.filters.FilterRule
import um.t_2

interface FilterRulesRepository {
    fun getFilterRules(refresh: Boolean = false): t_2<List<FilterRule>>
    /**
     * Plain list returned synchronously, unlike the t_2-wrapped getFilterRules above.
     */
    fun getLocalFilterRules(): List<FilterRule>
}
