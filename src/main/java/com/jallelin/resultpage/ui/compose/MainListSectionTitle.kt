/*
 * Renders the title for further listings and picks the rental title only when the selected
 * business type is RENTAL.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listing.state.R
import app.listings.MainListData
import com.jallelin.resultpage.domain.BusinessType

@Composable
fun LazyItemScope.MainListSectionTitle(
    thisApply: MainListData
) {
    // A null filterSelectionData or businessType falls through to the generic more-results title.
    SectionTitle(
        title = if (thisApply.filterSelectionData?.businessType == BusinessType.RENTAL) {
            stringResource(R.string.result_page_rental_section_title)
        } else {
            stringResource(R.string.result_page_more_section_title)
        }
    )
}
