package com.jalderex.rentalsscheduler.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.R
import app.theme.AppDimens

// Close icon shown in the scheduler's close button
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.schedule_content_description_close),
        modifier = Modifier.size(AppDimens.mediumPadding)
    )
}
