package com.jalderex.proposal.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppFontSizes
import resources2.R

/**
 * Bordered card with a title, a description and a button that calls action on each tap.
 */
@Composable
fun CustomizeProposalCard(
    modifier: Modifier = Modifier,
    action: () -> Unit
) {

    // The caller's modifier comes first and fillMaxWidth is added after it, so the card always
    // fills the width it is given.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        border = BorderStroke(1.dp, AppColors.primaryColor)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The title has no bottom padding. The gap below it comes only from the description's
            // smallPadding top.
            Text(
                text = stringResource(R.string.transaction_proposal_want_new),
                modifier = Modifier.padding(
                    start = AppDimens.xLargePadding,
                    top = AppDimens.xLargePadding,
                    end = AppDimens.xLargePadding,
                ),
                color = MaterialTheme.colors.onSurface,
                fontSize = AppFontSizes.bodySize,
                fontWeight = FontWeight.Medium
            )

            Text(
                text = stringResource(R.string.transaction_proposal_want_new_description),
                modifier = Modifier.padding(
                    start = AppDimens.xLargePadding,
                    top = AppDimens.smallPadding,
                    end = AppDimens.xLargePadding,
                ),
                color = AppColors.secondaryColor,
                fontSize = AppFontSizes.bodySize
            )
            // Padding on all four sides also gives the card its bottom margin, since the Column
            // adds none.
            TextButton(
                onClick = { action() },
                modifier = Modifier.padding(AppDimens.xLargePadding)
            ) {
                Text(
                    text = stringResource(R.string.transaction_proposal_form_button_customize_proposal),
                    style = MaterialTheme.typography.h2
                )
            }
        }
    }
}
