package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources2.R

/**
 * The RowScope receiver matches the content slot of Material Button and TextButton. The text
 * resolves during composition.
 */
val tryAgainLambda: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.transaction_try_again))

    }
