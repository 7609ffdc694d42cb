/*
 * Returns the repository's filter rules, passing forceUpdate through; it defaults to false.
 */
package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.repository.filter.FilterRulesRepository

class FilterRulesInteractor(private val cloud: FilterRulesRepository) {
  fun execute(forceUpdate: Boolean = false) = cloud.getFilterRules(forceUpdate)
}
