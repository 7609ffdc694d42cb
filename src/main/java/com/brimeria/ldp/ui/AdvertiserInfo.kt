/*
 * Shows a listing's advertiser in a bordered Compose card, with an optional action button below
 * the details. AdvertiserInfo builds the card and passes the listing's account and externalId down
 * to AdvertiserDetails. AdvertiserDetails lays out a text column of labelled values beside an
 * optional logo that Coil loads from a URL. Button clicks go to the supplied IntentNavigator along
 * with the whole listing.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import app.model.ldp.Account2
import app.model.ldp.Listing2
import app.theme3.AppColors
import app.theme3.AppTypography
import app.theme3.Dimens
import navigation.IntentNavigator
import br.com.jalrelix.imoveis.npv.ImageUrlMapper
import com.brimeria.ldp.ui.theme.OutlinedButton
import com.brimeria.ldp.ui.theme.TitleAndDescription
import resources.LdpResourceIds

/**
 * The caller decides, through shouldShowEvaluateServiceButton, whether the card ends with the
 * button row or only with the details.
 */
@Composable
fun AdvertiserInfo(
    modifier: Modifier = Modifier,
    listing: Listing2,
    shouldShowEvaluateServiceButton: Boolean,
    navigationProvider: IntentNavigator
) {
    // The context is read here because CompositionLocal values can only be read during
    // composition, not inside the later onClick lambda.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The card is inset 16 horizontally from its parent and then fills the remaining width.
        Card(
            border = BorderStroke(1.dp, AppColors.border),
            backgroundColor = Color.White,
            shape = RoundedCornerShape(10.dp),
            modifier = Modifier
                .padding(
                    top = Dimens.cardTopSpacing,
                    start = Dimens.space16,
                    end = Dimens.space16
                )
                .fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = modifier
                    .padding(
                        vertical = Dimens.space24,
                        horizontal = Dimens.space16
                    )
            ) {
                AdvertiserDetails(
                    account = listing.account,
                    externalId = listing.externalId
                )
                // When false, the card holds only the advertiser details and nothing is navigable
                // from it.
                if (shouldShowEvaluateServiceButton) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Clicking passes the context and the entire listing to
                        // openScreenForResult; nothing in this composable receives the result.
                        OutlinedButton(
                            text = stringResource(LdpResourceIds.ldp_evaluate_service),
                            onClick = {
                                navigationProvider.openScreenForResult(context, listing)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AdvertiserDetails(
    account: Account2,
    externalId: String
) {
    // SpaceBetween keeps the text column at the start and the logo, when present, at the far end
    // of the row.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(LdpResourceIds.ldp_advertiser_info),
                fontWeight = FontWeight.Bold,
                color = AppColors.title,
                style = AppTypography.typography.subtitle1
            )
            TitleAndDescription(
                title = stringResource(LdpResourceIds.ldp_register),
                description = account.name
            )
            val licenseNumber = account.licenseNumber
            // A blank license is skipped as well as a null one, so a license of "" produces no
            // label row at all.
            if (licenseNumber != null && licenseNumber.length > 0) {
                TitleAndDescription(
                    title = stringResource(LdpResourceIds.ldp_creci),
                    description = licenseNumber
                )
            }
            // The ad code row is always shown, even when externalId is empty.
            TitleAndDescription(
                title = stringResource(LdpResourceIds.ldp_ad_code),
                description = externalId
            )
        }
        val logoUrl = account.logoUrl
        // With no logo URL, the row contains only the text column and no placeholder is drawn.
        if (logoUrl != null) {
            // Logo is requested at 200x200
            val resizedLogoUrl = ImageUrlMapper.toLogoUrl(logoUrl)
            // The painter is remembered across recompositions, and crossfade fades the image in
            // once it has loaded instead of showing it abruptly.
            val painter = rememberImagePainter(
                data = resizedLogoUrl,
                builder = {
                    crossfade(true)
                }
            )
            // Crop scales the logo to cover its bounds and clips whatever overflows.
            Image(
                painter = painter,
                contentDescription = stringResource(LdpResourceIds.ldp_advertiser_image_description),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
