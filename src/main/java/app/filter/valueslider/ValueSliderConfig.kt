package app.filter.valueslider

import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.valueslider.domain.ValueSliderRentType
import com.jalderex.filter.valueslider.domain.ValueSliderType

/**
 * suggestions keeps one step list per BusinessType. valueSliderRentType may be null.
 */
data class ValueSliderConfig(
    val rangeValues: Pair<Int, Int>,
    val suggestions: Map<BusinessType, List<Int>>,
    val valueSliderType: ValueSliderType,
    val valueSliderRentType: ValueSliderRentType?,
    val businessType: BusinessType
)
