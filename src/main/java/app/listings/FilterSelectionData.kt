package app.listings

import com.jallelin.resultpage.domain.BusinessType

/**
 * Filter selections together with the business type.
 *
 * @property addresses Current address filter selections
 * @property listTypes Current listing type filter selections
 * @property businessType The current business type filter
 */
data class FilterSelectionData(
    val addresses: List<String>,
    val listTypes: List<String>,
    val businessType: BusinessType?,
)
