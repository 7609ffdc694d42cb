/*
 * Draws the top of the result list. If a query is configured, it shows that query as padded header
 * text. Otherwise it shows a filter-selection status built from the list data's total count,
 * business type, addresses and list types.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.listings.MainListData
import app.theme2.Spacing
import app.theme2.TextSizes
import com.jallelin.resultpage.domain.FilterSelectionConfig
import com.jallelin.resultpage.domain.ResultPageConfig

@Composable
fun LazyItemScope.MainListHeader(
    listingConfig: ResultPageConfig,
    thisApply: MainListData
) {
    // Inside apply, query resolves to listingConfig.query. An empty but non-null query still
    // produces a Text.
    listingConfig.apply {
        val header = query
        if (header != null) {
            // There is padding on the start, top and end sides only, so the content below sits
            // directly under the text.
            Text(
                header,
                modifier = Modifier
                    .padding(start = Spacing.spaceMedium, top = Spacing.spaceMedium, end = Spacing.spaceMedium)
                    .testTag("header"),
                fontSize = TextSizes.fontSizeMedium,
                lineHeight = TextSizes.lineHeightMedium
            )
        } else {
            // Nothing is drawn when filterSelectionData or its businessType is null, so the header
            // can be empty.
            thisApply.filterSelectionData?.let { filterSelectionData ->
                filterSelectionData.businessType?.let { businessType ->
                    FilterSelectionStatus(thisApply.totalResultCount, businessType, FilterSelectionConfig(filterSelectionData.addresses, filterSelectionData.listTypes))
                }
            }
        }
    }
}
