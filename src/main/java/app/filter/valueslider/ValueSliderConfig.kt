package app.filter.valueslider

import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.valueslider.domain.ValueSliderRentType
import com.jalderex.filter.valueslider.domain.ValueSliderType

/**
 * sliderValues keeps one step list per BusinessType. rentType may be null.
 */
data class ValueSliderConfig(
    val initialValues: Pair<Int, Int>,
    val sliderValues: Map<BusinessType, List<Int>>,
    val sliderType: ValueSliderType,
    val rentType: ValueSliderRentType?,
    val businessType: BusinessType
)
