/*
 * Sealed event type whose single case carries the business type that was selected.
 */
package app.filter3

import com.jalderex.filter.businesstype.domain.BusinessType

sealed class BusinessTypeEvent {
    data class OnBusinessTypeSelected(val businessType: BusinessType) : BusinessTypeEvent()
}
