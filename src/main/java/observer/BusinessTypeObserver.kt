/*
 * Events other than OnBusinessTypeSelected leave the card as it is, and a null filterCard is
 * skipped. For example, selecting a different business type hides this card, and selecting its own
 * type shows it again.
 */
package observer

import androidx.lifecycle.Observer
import app.filter3.BusinessTypeEvent
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.checkableitem.CheckableItemSelectorFragment

/**
 * Shows the checkable item's card only while the chosen business type is the one it belongs to.
 */
class BusinessTypeObserver(
    private val fragment: CheckableItemSelectorFragment,
    private val businessType: BusinessType
) : Observer<BusinessTypeEvent> {

    override fun onChanged(value: BusinessTypeEvent) {
        if (value is BusinessTypeEvent.OnBusinessTypeSelected) {
            fragment.filterCard?.setVisibility(value.businessType == businessType)
        }
    }
}
