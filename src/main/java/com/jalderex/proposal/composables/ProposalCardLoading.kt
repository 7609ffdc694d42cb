/*
 * Shows the proposal card with a progress indicator as its extra content while data loads.
 */
package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens

/**
 * A progress indicator with top padding, packaged as a composable slot.
 */
val loadingIndicatorLambda: @Composable () -> Unit =
    {
        CircularProgressIndicator(modifier = Modifier.padding(top = AppDimens.mediumPadding))
    }

@Composable
public fun ProposalCardLoading() {
    ProposalCardContent(moreContent = {
        CircularProgressIndicator()
    })
}
