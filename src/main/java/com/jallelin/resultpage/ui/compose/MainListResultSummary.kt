/*
 * Shows the summary for the main list by passing its listings, resource provider and result info
 * to ResultInfoSummary.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.listings.MainListData
import com.jallelin.resultpage.domain.ResultInfo

@Composable
private fun LazyItemScope.MainListResultSummary(
    thisApply: MainListData,
    resultInfo: ResultInfo,
) {
    ResultInfoSummary(thisApply.resultListings.listings, thisApply.resourceProvider, resultInfo)
}
