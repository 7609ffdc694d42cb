package com.jalderex.core.domain.interactor.filters

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.repository.filter.FilterParamsRepository

class LoadFilterParamsInteractor(
  val repository: FilterParamsRepository
) {
  /**
   * Reads stored params through the repository; null when none were saved.
   */
  fun execute(): FilterParams? {
    return repository.loadFilterParams()
  }
}
