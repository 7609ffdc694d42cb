/*
 * Keeps one FilterParams value in a local store: saving hands it to setResponse, and loading
 * returns whatever getResponse gives back, which may be null.
 */
package com.jalderex.core.data.repository.filter

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.repository.filter.FilterParamsRepository

class FilterParamsRepositoryImpl(
    private val localRepository: LocalStoreRepository<FilterParams>
) : FilterParamsRepository {

    /**
     * A null result is passed through unchanged; no default FilterParams is supplied here.
     */
    override fun loadFilterParams(): FilterParams? {
        return localRepository.getResponse()
    }

    override fun saveFilterParams(filterParams: FilterParams) {
        localRepository.setResponse(filterParams)
    }
}
