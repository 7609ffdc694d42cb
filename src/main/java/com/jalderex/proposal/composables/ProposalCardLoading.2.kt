package com.jalderex.proposal.composables

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
public fun ProposalCardLoading() {
    // Shares the card container with the button variant, so only the inner content changes.
    ProposalCardContent(content = {
        CircularProgressIndicator()
    })
}
