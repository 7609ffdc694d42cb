package com.jalderex.proposal.composables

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
 * The explicit primary color overrides the content color a host button would supply.
 */
val followLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.transaction_proposal_follow),
        color = MaterialTheme.colors.primary
    )
}

/**
 * It uses a fixed 4.dp padding rather than an AppDimens value, so changes to the theme's spacing
 * do not reach it.
 */
val closeLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            R.string.transaction_proposal_close
        ),
        modifier = Modifier.padding(4.dp),
        color = MaterialTheme.colors.primary,
        fontSize = AppFontSizes.bodySize,
        fontWeight = FontWeight.Bold
    )
}
