/*
 * Shows the confirmation screen after a proposal is sent, as a vertically scrolling column. The
 * column holds a title and description, a follow button, the price summary, the user summary, a
 * review notice and a close button. The follow button passes `negotiationId` and the current
 * `Context` to the view model's navigation provider, then records an analytics event. The close
 * button only invokes the caller's `onClick`. The view model defaults to an instance resolved from
 * Koin through `get()`, and `newProposalPrice` is handed on to `ProposalPrices`.
 */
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
import resources2.R.string as StringResources
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.jalderex.proposal.model.ListingDetail
import org.koin.androidx.compose.get
import app.proposal.ProposalViewModel
import proposal2.UserSummary
import app.theme.AppColors
import app.theme.AppDimens

/**
 * Primary-coloured follow text, usable as button content through its `RowScope` receiver.
 */
val followLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(StringResources.transaction_proposal_follow),
        color = MaterialTheme.colors.primary
    )
}

/**
 * Bold, padded close text in the primary colour, shaped for a button content slot.
 */
val closeLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            StringResources.transaction_proposal_close
        ),
        modifier = Modifier.padding(4.dp),
        color = MaterialTheme.colors.primary,
        fontSize = AppFontSizes.bodySize,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun ProposalSent(
    listingDetail: ListingDetail,
    userSummary: UserSummary,
    newProposalPrice: MutableState<Double>,
    negotiationId: Long,
    viewModel: ProposalViewModel = get(),
    onClick: () -> Unit,
) {
    // The `Context` is read during composition because the click handler runs outside composition,
    // where `LocalContext` cannot be read.
    val context = LocalContext.current
    // The test tag lets UI tests find this screen. `verticalScroll` lets the content grow taller
    // than the viewport.
    Column(
        modifier = Modifier
            .testTag("proposal-detail-screen-tag")
            .background(MaterialTheme.colors.surface)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringResources.transaction_proposal_sent),
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding, vertical = AppDimens.mediumPadding
            ),
            fontSize = AppFontSizes.titleSize,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(StringResources.transaction_proposal_sent_description),
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding
            ),
            color = MaterialTheme.colors.onSurface
        )
        // Navigation is scheduled first with the negotiation id and context, and the follow event
        // is tracked after it.
        TextButton(
            onClick = {
                viewModel.navigationProvider.schedule(
                    negotiationId,
                    context
                )
                viewModel.analyticsRepository.trackFollowProposal()
            },
            modifier = Modifier.padding(
                AppDimens.smallPadding
            ),
        ) {
            Text(
                text = stringResource(StringResources.transaction_follow),
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold,
            )
        }
        // The rental-summary heading, the listing and the shared new-price state are passed
        // positionally to `ProposalPrices`.
        ProposalPrices(
            stringResource(StringResources.transaction_proposal_rental_resume),
            listingDetail,
            newProposalPrice
        )
        UserSummaryInfo(userSummary = userSummary)
        Text(
            text = stringResource(StringResources.transaction_proposal_subject_to_review),
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding
            ),
            color = AppColors.secondaryColor,
            fontSize = AppFontSizes.captionSize
        )

        // The border and shape for the close button are built on each composition from the current
        // theme's primary colour.
        val borderStroke = BorderStroke(2.dp, MaterialTheme.colors.primary)
        val roundCorner = RoundedCornerShape(10.dp)
        // The two chained padding modifiers give `xLargePadding` on all four sides before the
        // button fills the remaining width.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .padding(start = AppDimens.xLargePadding, end = AppDimens.xLargePadding)
                .padding(vertical = AppDimens.xLargePadding)
                .fillMaxWidth(),
            shape = roundCorner,
            border = borderStroke
        ) {
            Text(text = stringResource(StringResources.transaction_close))
        }
    }
}
