package com.jalderex.rentalsscheduler.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppFontSizes
import resources2.R

/**
 * The RowScope receiver limits use to inside a Row. Taps must be handled by the caller.
 */
@Composable
fun RowScope.ScheduleInfoCancelLabel() {
    // uppercase() uses invariant-locale rules, so the string resource can stay in normal case and
    // still render in capitals.
    Text(
        text = stringResource(id = R.string.schedule_cancel_schedule)
            .uppercase(),
        modifier = Modifier.padding(4.dp),
        color = MaterialTheme.colors.primary,
        fontSize = AppFontSizes.captionSize
    )
}
