package com.jalderex.core.domain.repository.filter

import com.jalderex.core.domain.entity.filters.FilterRule
import io.reactivex.Single

interface FilterRulesRepository {
    fun getFilterRules(refresh: Boolean = false): Single<List<FilterRule>>
    /**
     * Plain list returned synchronously, unlike the Single-wrapped getFilterRules above.
     */
    fun getLocalFilterRules(): List<FilterRule>
}
