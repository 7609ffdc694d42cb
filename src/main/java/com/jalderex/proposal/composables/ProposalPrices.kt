/*
 * Lays out the price breakdown for a proposal: the listed rent, an optional proposed rent, the
 * condominium and IPTU fees, a divider and a total. The proposed price comes in as mutable state
 * shared with the other proposal screens, so editing it elsewhere recomposes this list.
 */
package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalderex.proposal.model.ListingDetail
import app.json.CollectionUtils.formatAsCurrency
import resources.R.drawable as DrawableRes
import resources2.R.string as StringResources
import app.theme.AppDimens

@Composable
fun ProposalPrices(
    title: String,
    listingDetail: ListingDetail,
    newProposalPrice: MutableState<Double>
) {
    // Only a positive value counts as a proposal, so 0.0 (the initial value) or a negative amount
    // leaves the listed rent as the only rent shown.
    val proposalValueObtained = newProposalPrice.value > 0.0
    Text(
        text = title,
        modifier = Modifier.padding(
            start = AppDimens.mediumPadding,
            top = AppDimens.smallPadding,
            end = AppDimens.mediumPadding,
            bottom = AppDimens.mediumPadding
        ),
        fontWeight = FontWeight.Medium
    )
    // The listed rent is always shown; it is struck through once a proposed rent replaces it.
    ValuePriceItem(
        title = stringResource(StringResources.transaction_proposal_rental),
        value = listingDetail.rentalPrice.formatAsCurrency(),
        icon = null,
        isStrikeThrough = proposalValueObtained
    )
    if (proposalValueObtained) {
        // This row exists only when a proposal was entered, so the number of rows varies between
        // five and six.
        ValuePriceItem(
            title = stringResource(StringResources.transaction_proposal_new_rental_price),
            value = newProposalPrice.value.formatAsCurrency(),
            fontWeight = FontWeight.Bold
        )
    }
    // The condominium and IPTU rows carry an info icon, unlike the rent rows, which pass no icon.
    ValuePriceItem(
        title = stringResource(StringResources.transaction_proposal_condominium),
        value = listingDetail.condominiumPrice.formatAsCurrency(),
        icon = DrawableRes.ic_proposal_info
    )
    ValuePriceItem(
        title = stringResource(StringResources.transaction_proposal_iptu),
        value = listingDetail.iptuPrice.formatAsCurrency(),
        icon = DrawableRes.ic_proposal_info
    )

    Divider(
        modifier = Modifier.padding(
            start = AppDimens.mediumPadding,
            top = AppDimens.mediumPadding,
            end = AppDimens.mediumPadding,
            bottom = AppDimens.mediumPadding
        ),
        color = Color.LightGray,
        thickness = 1.dp
    )

    // The total uses the proposed rent when one was entered, otherwise the listed rent.
    val rentalPrice: Double = if (proposalValueObtained) {
        newProposalPrice.value
    } else {
        listingDetail.rentalPrice
    }
    // With a listed rent of 2000, a proposal of 1800, a condominium fee of 500 and IPTU of 100,
    // the total is 100 + 500 + 1800 = 2400; with no proposal it would be 2600.
    ValuePriceItem(
        title = stringResource(StringResources.transaction_proposal_total_price),
        value = (listingDetail.iptuPrice + listingDetail.condominiumPrice + rentalPrice).formatAsCurrency(),
        fontWeight = FontWeight.Bold
    )
}
