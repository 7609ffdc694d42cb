/*
 * Draws a listing item as a header card by passing it to the resource provider with the modifier,
 * the current context and the analytics data.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.listing.ListingCardContent
import com.jallelin.resultpage.domain.AnalyticsData
import com.jallelin.resultpage.domain.ListingCardType

@Composable
fun HighlightItem(
    model: Any,
    resourceProvider: ListingCardContent<Any>?,
    modifier: Modifier,
    analyticsData: AnalyticsData?
) {
    // Nothing is drawn when resourceProvider is null.
    resourceProvider?.RenderCard(
        item = model,
        cardProps = ListingCardType.HEADER,
        modifier = modifier,
        context = LocalContext.current,
        analyticsData = analyticsData
    )
}
