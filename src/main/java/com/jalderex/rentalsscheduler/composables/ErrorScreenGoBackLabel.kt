package com.jalderex.rentalsscheduler.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppFontSizes
import resources2.R

/**
 * The RowScope receiver means this label can only be placed inside a Row. It has no click handler,
 * so the caller must handle taps.
 */
@Composable
fun RowScope.ErrorScreenGoBackLabel() {
    Text(
        text = stringResource(id = R.string.schedule_go_back),
        modifier = Modifier.padding(4.dp),
        color = MaterialTheme.colors.primary,
        fontSize = AppFontSizes.bodySize,
        fontWeight = FontWeight.Bold
    )
}
