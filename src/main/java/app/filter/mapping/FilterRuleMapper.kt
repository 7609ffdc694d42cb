/*
 * Converts a FilterRule into a UnitTypeItem that carries the caller's selected flag, turning a
 * null name, unitType or unitTypeV3 into an empty string.
 */
package app.filter.mapping

import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.filter.unittype.domain.UnitTypeItem
import com.jalderex.filter.unittype.domain.UsageType

object FilterRuleMapper {
    val usageTypes = mapOf(
        "COMMERCIAL" to UsageType.COMMERCIAL,
        "RESIDENTIAL" to UsageType.RESIDENTIAL
    )

    /**
     * The usageType lookup is exact and case-sensitive: "COMMERCIAL" maps to COMMERCIAL, while
     * "commercial", null or any other text becomes UsageType.ALL.
     */
    fun toUnitTypeItem(filterRule: FilterRule, selected: Boolean) =
        UnitTypeItem(
            filterRule.name.orEmpty(),
            usageTypes[filterRule.usageType] ?: UsageType.ALL,
            filterRule.unitType ?: "",
            filterRule.unitSubTypes,
            filterRule.businessTypes,
            filterRule.listingTypes,
            filterRule.unitTypeV3 ?: "",
            selected
        )
}
