/*
 * Saves filter parameters through SaveFilterParamsInteractor, either ones the caller built or a
 * default set carrying the newest local filter rule.
 */
package app.filter

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor

data class DefaultFilter(
    val saveFilterParamsInteractor: SaveFilterParamsInteractor,
    val localFilterRulesInteractor: LocalFilterRulesInteractor
) {

    fun saveLocalFilterRule() {
        // Starts from a default FilterParams and overrides only the rule; if the interactor
        // returns an empty list, last() throws before anything is saved.
        val filterParams: FilterParams = FilterParams.Builder(
            FilterParams()
        )
            .withFilterRule(localFilterRulesInteractor.execute().last())
            .build()
        saveFilterParamsInteractor.execute(filterParams)
    }

    fun createFilter(filterParams: FilterParams) {
        saveFilterParamsInteractor.execute(filterParams)
    }
}
