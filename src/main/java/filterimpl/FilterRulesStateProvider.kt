/*
 * Builds the unit type list by joining two sources: the saved filter params say what the user
 * chose, and the filter rules say what exists. Every call loads both again.
 */
package filterimpl

import app.filter.mapping.FilterRuleMapper
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.unittype.domain.UnitTypeItem
import unittype.UnitTypeRepository

/**
 * Unit types for the unit type selector: the filter rules that apply to the business type, each
 * marked selected when the saved filter params hold a rule of the same unit type.
 */
class FilterRulesStateProvider(
    private val filterRulesInteractor: FilterRulesInteractor,
    private val loadFilterParams: LoadFilterParamsInteractor
) : UnitTypeRepository {

    /**
     * The result keeps the order of the rules as loaded.
     */
    override suspend fun getUnitTypes(businessType: BusinessType): List<UnitTypeItem> {
        // With no saved params, or no rules in them, nothing is selected.
        val savedRules = loadFilterParams.execute()?.filterRules.orEmpty()
        // blockingGet waits for the rules request and rethrows its error into this call. A rule
        // with no business types passes for every type. A rule counts as selected only when both
        // its unit type and its subtypes equal a saved rule's, so the same type with other
        // subtypes stays unselected.
        return filterRulesInteractor.execute().blockingGet()
            .filter { it.businessTypes.isNullOrEmpty() || it.businessTypes.contains(businessType.value) }
            .map { rule ->
                FilterRuleMapper.toUnitTypeItem(
                    rule,
                    savedRules.any { it.unitType == rule.unitType && it.unitSubTypes == rule.unitSubTypes }
                )
            }
    }
}
