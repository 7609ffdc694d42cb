/*
 * Shows a titled section of amenity chips. Characteristics keeps the non-null ids of the given
 * items and asks the repository for their display names. It lays each name out as an AmenityChip
 * inside a wrapping FlowRow. When the list is null or the lookup returns no names, nothing at all
 * is drawn, not even the heading.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.amenity.LDPAmenityItem
import app.theme3.AppColors
import app.theme3.AppTypography
import app.theme3.Dimens
import com.google.accompanist.flowlayout.FlowRow
import ldp.AmenityRepository
import resources.LdpResourceIds

@Composable
fun AmenityChip(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The background is the theme's primary colour at 8% alpha, so the chip tint follows the
    // active theme, while the text and border colours come from fixed AppColors values.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        backgroundColor = MaterialTheme.colors.primary.copy(alpha = .08f),
        border = BorderStroke(0.dp, AppColors.chipBorder),
        elevation = 0.dp,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = Dimens.space8, vertical = Dimens.space4),
            text = text,
            color = AppColors.chipText,
            style = AppTypography.typography.subtitle1
        )
    }
}

@Composable
internal fun Characteristics(
    modifier: Modifier = Modifier,
    amenities: List<LDPAmenityItem>?,
    repository: AmenityRepository,
) {
    // Items with a null id are skipped here. A null amenities list leaves keys null, so the
    // repository is never queried in that case.
    val keys = amenities?.mapNotNull { it.id }
    val translatedAmenities = keys?.let { repository.getAmenityNames(it) }
    // Comparing with true treats a null result and an empty result the same way, so the heading
    // never appears without at least one chip under it.
    if (translatedAmenities?.isNotEmpty()==true) {
        Column(
            modifier = modifier.padding(
                start = Dimens.space16,
                top = Dimens.space32,
                end = Dimens.space16,
                bottom = 0.dp
            )
        ) {
            Text(
                text = stringResource(id = LdpResourceIds.ldp_characteristics),
                style = AppTypography.typography.subtitle1,
                color = AppColors.title,
                fontWeight = FontWeight.Bold
            )
            FlowRow(
                modifier = Modifier.padding(
                    start = Dimens.space4,
                    top = Dimens.space16,
                    end = Dimens.space4,
                    bottom = 0.dp
                ),
                crossAxisSpacing = Dimens.space16,
                mainAxisSpacing = Dimens.space16
            ) {
                // One chip is drawn per returned name, in the repository's order. FlowRow starts a
                // new line when a chip would overflow, with 16-step spacing on both axes.
                translatedAmenities.forEach { AmenityChip(text = it) }
            }
        }
    }
}
