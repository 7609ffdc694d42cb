/*
 * Returns the repository's local filter rules, unlike FilterRulesInteractor, which takes a
 * forceUpdate flag.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.repository.filter.FilterRulesRepository

class LocalFilterRulesInteractor(private val cloud: FilterRulesRepository) {
  fun execute(): List<FilterRule> = cloud.getLocalFilterRules()
}
