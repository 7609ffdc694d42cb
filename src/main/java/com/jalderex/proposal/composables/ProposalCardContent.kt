package com.jalderex.proposal.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppFontSizes
import resources2.DrawableRes2
import resources2.R

/**
 * Lays out the card body from top to bottom: money icon, title, explanation, the caller's content,
 * then a divider. Everything is centred on white.
 */
@Composable
fun ProposalCardContent(moreContent: @Composable () -> Unit) {
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(DrawableRes2.ic_money),
            contentDescription = stringResource(R.string.transaction_ic_money_description),
            modifier = Modifier
                .padding(
                    top = AppDimens.xLargePadding
                )
        )

        Text(
            text = stringResource(R.string.transaction_proposal_like_this_listing),
            modifier = Modifier
                .padding(top = AppDimens.smallPadding),
            color = AppColors.secondaryColor,
            fontSize = AppFontSizes.bodySize,
            fontWeight = FontWeight.Bold
        )

        // The side padding keeps the centred text inset by the same amount as the image's top
        // padding.
        Text(
            text = stringResource(R.string.transaction_proposal_you_know_send_proposal),
            modifier = Modifier
                .padding(
                    top = AppDimens.smallPadding,
                    start = AppDimens.xLargePadding,
                    end = AppDimens.xLargePadding
                ),
            color = AppColors.secondaryColor,
            textAlign = TextAlign.Center
        )

        // Caller content goes between the explanation and the divider and takes the column's
        // horizontal centring.
        moreContent()

        // Horizontal padding shortens the divider by smallPadding on each side.
        Divider(
            modifier = Modifier.padding(vertical = AppDimens.xLargePadding, horizontal = AppDimens.smallPadding),
            color = AppColors.primaryColor,
            thickness = 1.dp
        )
    }
}
