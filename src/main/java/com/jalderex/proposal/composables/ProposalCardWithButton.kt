/*
 * Puts a text button into the extra slot of the shared proposal card content, with top padding and
 * the theme's primary text colour. The caller supplies the label and the click action.
 */
package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens

@Composable
public fun ProposalCardWithButton(
    text: String,
    onClick: () -> Unit
) {
    ProposalCardContent(moreContent = {
        TextButton(
            modifier = Modifier.padding(top = AppDimens.xLargePadding),
            onClick = onClick,
        ) {
            Text(text = text, color = MaterialTheme.colors.primary)
        }
    })
}
