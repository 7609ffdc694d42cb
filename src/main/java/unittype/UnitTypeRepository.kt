/*
 * Contract for loading unit type items for a business type in a coroutine.
 */
package unittype

import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.unittype.domain.UnitTypeItem

interface UnitTypeRepository {
    suspend fun getUnitTypes(businessType: BusinessType): List<UnitTypeItem>
}
