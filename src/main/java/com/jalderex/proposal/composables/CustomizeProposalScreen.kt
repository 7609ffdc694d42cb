package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppFontSizes
import resources2.R

/**
 * With no receiver, this fits label or placeholder slots, not button content.
 */
val newValueLambda: @Composable () -> Unit =
    {
        Text(
            text = stringResource(R.string.transaction_proposal_new_value)
        )
    }

val describeChangesLambda: @Composable () -> Unit =
    {
        Text(
            text = stringResource(R.string.transaction_proposal_describe_changes_property)
        )
    }

/**
 * The explicit primary color overrides the content color a host button would supply.
 */
val customizeConfirmLambda: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(
                R.string.transaction_proposal_customize_confirm
            ),
            modifier = Modifier.padding(AppDimens.smallPadding),
            color = MaterialTheme.colors.primary,
            fontSize = AppFontSizes.captionSize
        )

    }
