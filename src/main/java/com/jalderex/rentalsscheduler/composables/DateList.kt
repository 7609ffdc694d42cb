/*
 * Renders a horizontally scrolling row of fixed-size day tiles, one per ScheduleDate, and
 * highlights the tile whose position equals selectedIndex. DateList holds no selection state of
 * its own. Each DayItem reports a tap through a no-argument lambda, and DateList turns that into a
 * call of onClick with the tile's list position. The caller must therefore store the new index and
 * pass it back in as selectedIndex before the highlight moves.
 */
package com.jalderex.rentalsscheduler.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppFontSizes
import scheduler.ui.ScheduleDate

@Composable
fun DateList(dates: List<ScheduleDate>, selectedIndex: Int, onClick: (Int) -> Unit) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.smallPadding),
        contentPadding = PaddingValues(horizontal = AppDimens.smallPadding),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.smallPadding)

    ) {
        // Items are built by count, so the index passed to onClick is the position in dates. An
        // empty list renders an empty row. A selectedIndex outside 0 until dates.size, such as -1,
        // leaves every tile unselected.
        items(dates.size) { pos ->
            val date = dates[pos]
            DayItem(date = date,
                onClick = { onClick(pos) },
                selected = pos == selectedIndex)
        }
    }
}

@Composable
fun DayItem(date: ScheduleDate, onClick: () -> Unit, selected: Boolean) {
    // The tile is a fixed 72 dp square. Its background is drawn with 5 dp rounded corners, but the
    // clip and the click area stay the full rectangle.
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(RectangleShape)
            .background(
                color = if (selected) MaterialTheme.colors.primary
                else MaterialTheme.colors.surface,
                RoundedCornerShape(5.dp)
            )
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.Center
    ) {
        // Every tile carries the same test tag, so tests find all date tiles together and tell
        // them apart by order.
        Column(
            modifier = Modifier
                .testTag("item-list-date-tag")
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Text colours are the inverse of the background: a selected tile shows
            // surface-coloured text on primary, and an unselected tile shows primary text on
            // surface.
            Text(
                text = date.dayOfWeekInitialFirstThreeChars,
                color = if (selected) MaterialTheme.colors.surface else MaterialTheme.colors.primary,
                fontSize = AppFontSizes.bodySize,
            )
            Text(
                text = date.day,
                color = if (selected) MaterialTheme.colors.surface else MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold,
                fontSize = AppFontSizes.bodySize,
            )
        }
    }
}
