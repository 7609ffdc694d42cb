/*
 * Builds the price slider configuration from the saved filter params. It keeps separate suggestion
 * stops for rental and for sale or development, and picks the range ceiling and the rent mode from
 * the stored business type and price limits.
 */
package app.filter2

import app.filter.extensions.toBusinessType
import app.filter.source.SuggestionDataSource
import app.filter.valueslider.ValueSliderConfig
import com.jalderex.core.domain.entity.filters.extensions.priceMax
import com.jalderex.core.domain.entity.filters.extensions.priceMin
import com.jalderex.core.domain.entity.filters.extensions.rentalTotalPriceMax
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.valueslider.domain.ValueSliderRentType
import com.jalderex.filter.valueslider.domain.ValueSliderType

internal class PriceSliderProvider(private val loadFilterParams: LoadFilterParamsInteractor) :
    SuggestionDataSource {

    override fun getSuggestionState(): ValueSliderConfig {
        val filterParams = loadFilterParams.execute()

        // The rental stops are 0–800 by 200, 1000–2200 by 300, 2500–4500 by 500, and then
        // 5000–30000 by 1000, growing coarser as the price rises.
        val rentSuggestions = mutableListOf<Int>().also {
            it.addAll((0..800).step(200))
            it.addAll((1000..2200).step(300))
            it.addAll((2500..4500).step(500))
            it.addAll((5000..30000).step(1000))
        }

        val salesAndDevelopmentSuggestions = (0..3150000).step(30000).toList()

        val restrictedBusinessType = filterParams?.businessType.toBusinessType()
        val max = if (restrictedBusinessType == BusinessType.SALE ||
            restrictedBusinessType == BusinessType.DEVELOPMENT
        ) 3150000 else 30000

        // The larger of the two stored maxima wins. If both are 0 or params are null, the ceiling
        // falls back to 3150000 for sale or development and 30000 otherwise; for example, priceMax
        // 0 and rentalTotalPriceMax 2500 give 2500.
        val priceMax =
            (
                if (filterParams != null) {
                    Math.max(
                        filterParams.priceMax(),
                        filterParams.rentalTotalPriceMax()
                    )
                } else {
                    0
                }
                ).takeIf { it != 0 } ?: max

        // The rent mode is set only for rentals: a nonzero rental total max selects rent plus
        // condo fee, and so do null params, because null != 0; otherwise it is plain rent.
        val availableRentTypes = when {
            restrictedBusinessType != BusinessType.RENTAL -> null
            filterParams?.rentalTotalPriceMax() != 0 -> ValueSliderRentType.RENT_AND_CONDO_FEE
            else -> ValueSliderRentType.RENT
        }

        return ValueSliderConfig(
            rangeValues = Pair(filterParams?.priceMin() ?: 0, priceMax),
            suggestions = mapOf(
                Pair(BusinessType.RENTAL, rentSuggestions),
                Pair(BusinessType.DEVELOPMENT, salesAndDevelopmentSuggestions),
                Pair(BusinessType.SALE, salesAndDevelopmentSuggestions)
            ),
            valueSliderType = ValueSliderType.PRICE,
            valueSliderRentType = availableRentTypes,
            businessType = restrictedBusinessType
        )
    }
}
