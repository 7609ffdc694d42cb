/*
 * Holds a reusable composable lambda that draws a close icon, for screens that take icon content
 * as a slot.
 */
package com.jalderex.proposal

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens

object ProposalActivityComposables {
    val closeIconContent = @Composable {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.transaction_proposal_content_description_close),
            modifier = Modifier.size(AppDimens.xLargePadding)
        )
    }
}
