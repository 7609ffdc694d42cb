/*
 * Builds the area slider configuration from the saved filter params. It pairs a fixed list of
 * suggested stops, the same for every business type, with a range taken from the stored
 * usable-area bounds, falling back to defaults.
 */
package app.filter2

import app.filter.extensions.toBusinessType
import app.filter.source.SuggestionDataSource
import app.filter.valueslider.ValueSliderConfig
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMax
import com.jalderex.core.domain.entity.filters.extensions.usableAreasMin
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.valueslider.domain.ValueSliderType

internal class AreaSliderProvider(private val loadFilterParams: LoadFilterParamsInteractor) :
    SuggestionDataSource {

    override fun getSuggestionState(): ValueSliderConfig {
        val filterParams = loadFilterParams.execute()

        val areas = mutableListOf<Int>()
        (0..300).step(6).forEach { areas.add(it) }

        // Missing params and a stored max of 0 both end as 300: 0 is replaced here, and null falls
        // back when the pair is built.
        val max = if (filterParams?.usableAreasMax() == 0) 300 else filterParams?.usableAreasMax()
        val min = filterParams?.usableAreasMin() ?: 0
        val subList = areas.toList()

        return ValueSliderConfig(
            rangeValues = Pair(min, max ?: 300),
            suggestions = mapOf(
                Pair(BusinessType.RENTAL, subList),
                Pair(BusinessType.DEVELOPMENT, subList),
                Pair(BusinessType.SALE, subList)
            ),
            valueSliderType = ValueSliderType.AREA,
            valueSliderRentType = null,
            businessType = filterParams?.businessType.toBusinessType()
        )
    }
}
