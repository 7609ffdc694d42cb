package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources2.R

/**
 * This has the same RowScope slot shape as the other button labels, so it can only be invoked
 * inside a Row-scoped slot.
 */
val customizeProposalLambda: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.transaction_proposal_customize))
    }
