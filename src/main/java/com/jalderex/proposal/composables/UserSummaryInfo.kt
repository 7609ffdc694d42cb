/*
 * Shows a user's summary as a vertical stack of text on the theme's surface colour: a heading,
 * then three label-and-value pairs for household, pet ownership and the about text. Labels carry
 * only horizontal padding, while each value also gets bottom padding, so the space falls after
 * each pair rather than between a label and its value. The composable holds no state and reads
 * only the passed UserSummary and string resources.
 */
package com.jalderex.proposal.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.jalderex.proposal.model.HouseHold
import proposal2.UserSummary
import resources2.R.string as StringResources
import app.theme.AppDimens

/**
 * Reads userSummary's fields on each composition and remembers nothing, so passing a new
 * UserSummary simply redraws the column with the new values.
 */
@Composable
fun UserSummaryInfo(userSummary: UserSummary) {
    Column(
        modifier = Modifier.background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringResources.transaction_proposal_summary_info),
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding,
                vertical = AppDimens.mediumPadding,
            ),
            fontWeight = FontWeight.Medium,
        )

        Text(
            text = stringResource(StringResources.transaction_proposal_live_with),
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding,
            ),
            fontWeight = FontWeight.Normal,
        )

        // Compares userSummary.liveWith with each HouseHold constant's name exactly, case
        // included, and keeps the first match; if no constant matches, liveWithText is null.
        val liveWithText = HouseHold.values().firstOrNull {
            it.name == userSummary.liveWith
        }
        Text(
            text = liveWithText?.value.toString(),
            modifier = Modifier
                .padding(horizontal = AppDimens.mediumPadding)
                .padding(bottom = AppDimens.mediumPadding),
            fontWeight = FontWeight.Normal,
        )

        Text(
            text = stringResource(StringResources.transaction_proposal_has_pet),
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding,
            ),
            fontWeight = FontWeight.Normal,
        )

        // A true hasPet picks the yes resource and a false one picks the no resource; both go
        // through stringResource, so they follow the current locale.
        val hasPetText = if (userSummary.hasPet) {
            stringResource(StringResources.transaction_proposal_yes)
        } else {
            stringResource(StringResources.transaction_proposal_no)
        }
        Text(
            text = hasPetText,
            modifier = Modifier
                .padding(horizontal = AppDimens.mediumPadding)
                .padding(bottom = AppDimens.mediumPadding),
            fontWeight = FontWeight.Normal,
        )
        Text(
            text = stringResource(StringResources.transaction_proposal_about),
            modifier = Modifier.padding(
                horizontal = AppDimens.mediumPadding,
            ),
            fontWeight = FontWeight.Normal,
        )

        // The about text is shown as given, without any resource lookup or mapping.
        Text(
            text = userSummary.about,
            modifier = Modifier
                .padding(horizontal = AppDimens.mediumPadding)
                .padding(bottom = AppDimens.mediumPadding),
            fontWeight = FontWeight.Normal,
        )
    }
}
