/*
 * Composable content for a BoxWithConstraints that shows the given items as a horizontally
 * scrolling lazy list of highlight cards. The box scope supplies the available width that sizes
 * each card. The optional result info becomes per-item analytics data tied to each item's index.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.listing.ListingCardContent
import app.results.CoroutineScopes2
import app.theme2.Spacing
import com.jallelin.resultpage.domain.ResultInfo

internal class HorizontalHighlightRowContent(
    private val content: List<Any>,
    private val resourceProvider: ListingCardContent<Any>,
    private val resultInfo: ResultInfo?
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
        LazyRow(
            modifier = Modifier
                .testTag("horizontal-list")
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = Spacing.spaceMedium, end = Spacing.spaceMedium),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spaceMedium)
        ) {
            // Each item is read back from content by its index. When resultInfo is null, every
            // card gets null analytics data; otherwise withPosition receives the item index and a
            // fixed 0.
            itemsIndexed(content) { index, _ ->
                HighlightItem(
                    content[index],
                    resourceProvider = resourceProvider,
                    modifier = Modifier.width(p1.maxWidth * 0.8f),
                    analyticsData = resultInfo?.let { CoroutineScopes2.withPosition(it, index, 0) }
                )
            }
        }
    }
}
