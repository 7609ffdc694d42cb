/*
 * Shows a horizontally scrolling row of fixed-size time chips, one for each string in times, and
 * highlights the chip whose position equals selectedIndex. TimesList keeps no selection state of
 * its own. A tap reports the chip's index through onItemSelected, so the highlight moves only when
 * the caller passes that index back in. Each chip passes its raw string to formatHour before
 * display.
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import datetime.formatHour
import app.theme.AppDimens
import app.theme.AppFontSizes

@Composable
fun TimesList(
    times: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.smallPadding),
        contentPadding = PaddingValues(horizontal = AppDimens.smallPadding),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.smallPadding)
    ) {
        // Chips are generated by count and looked up by position, so the same index feeds both the
        // text and the callback; a selectedIndex outside 0 until times.size, such as -1, leaves
        // every chip unhighlighted.
        items(times.size) { index ->
            TimeItem(
                date = times[index],
                onClick = {
                    onItemSelected(index)
                },
                selected = selectedIndex == index
            )
        }
    }
}

@Composable
fun TimeItem(
    date: String,
    onClick: () -> Unit,
    selected: Boolean,
) {
    // Selection swaps the two theme colors, so a selected chip shows surface-colored text on a
    // primary background and an unselected one shows the reverse.
    val background = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.surface
    val textColor = if (selected) MaterialTheme.colors.surface else MaterialTheme.colors.primary
    // Every chip carries the same test tag, so tests locate them as a group and distinguish them
    // by position or text.
    Box(
        modifier = Modifier
            .testTag("item-list-time-tag")
            .size(72.dp, 36.dp)
            .clip(RectangleShape)
            .background(background, RoundedCornerShape(5.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = formatHour(date), color = textColor, fontSize = AppFontSizes.bodySize)
        }
    }
}
