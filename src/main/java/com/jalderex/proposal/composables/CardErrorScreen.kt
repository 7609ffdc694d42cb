package com.jalderex.proposal.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.AppDimens
import resources2.DrawableRes2
import resources2.R

/**
 * Centred error block with an icon, a message and a retry button, spanning the full width of its
 * parent.
 */
@Composable
fun CardErrorScreen(
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon's top padding and the button's bottom padding are both xLarge, which frames the
        // block evenly; the message between them adds no padding.
        Image(
            painter = painterResource(DrawableRes2.ic_error),
            contentDescription = stringResource(R.string.schedule_content_description_error),
            modifier = Modifier.padding(top = AppDimens.xLargePadding, bottom = AppDimens.mediumPadding)
        )

        Text(
            text = stringResource(R.string.transaction_error_card),
            color = AppColors.secondaryColor,
            textAlign = TextAlign.Center
        )

        // onRetry runs on every tap, and this screen keeps no state of its own.
        TextButton(
            onClick = onRetry,
            modifier = Modifier
                .padding(bottom = AppDimens.xLargePadding)
        ) {
            Text(text = stringResource(R.string.menu_retry))
        }
    }
}
