/*
 * Picks the initial business-type tab from the saved filter params, or fixes the selection at
 * index 1 and locks it for one flavor.
 */
package app.filter2

import app.selection.InitialSelection
import app.selection.provider.InitialSelectionProvider
import com.jalderex.core.domain.entity.filters.extensions.listingType
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.businesstype.domain.ListingType

internal class BusinessTypeStateProvider(
    private val loadFilterParams: LoadFilterParamsInteractor,
    private val flavor: String
) : InitialSelectionProvider {

    override fun resolveState(): InitialSelection {
        // In the zapAluguel flavor the filter params are never loaded; the selection is fixed at 1
        // and locked.
        val isLocked = flavor == "zapAluguel"

        if (isLocked) {
            return InitialSelection(1, isLocked)
        }

        val filterParams = loadFilterParams.execute()

        // Order matters: a development listing type wins over the business type, and unknown or
        // null params give 0.
        val initialState = when {
            filterParams?.listingType() == ListingType.DEVELOPMENT.value -> 2
            filterParams?.businessType == BusinessType.SALE.value -> 0
            filterParams?.businessType == BusinessType.RENTAL.value -> 1
            else -> 0
        }
        return InitialSelection(initialState, isLocked)
    }
}
