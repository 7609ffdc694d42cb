package com.jalderex.rentalsscheduler.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppFontSizes
import resources2.DrawableRes2
import resources2.R

/**
 * Full-screen error state showing the caller's title above a fixed network-problem message, and a
 * go-back button that calls onClick on each tap.
 */
@Composable
fun ErrorScreen(
    title: String,
    onClick: () -> Unit
) {
    // UI tests can find this screen by the "error-screen-tag" test tag, so renaming it breaks
    // those lookups. The surface background covers whatever is drawn behind.
    Box(
        modifier = Modifier.testTag("error-screen-tag").fillMaxSize().background(
            color = MaterialTheme.colors.surface
        ),
        contentAlignment = Alignment.Center
    ) {
        // The Column stacks its children from the top, while the Box centres the whole group.
        // Because padding comes before fillMaxWidth, the button spans the width left after the
        // side padding.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Image(
                    painter = painterResource(DrawableRes2.ic_error),
                    contentDescription = stringResource(R.string.schedule_content_description_error)
                )

                Text(
                    title,
                    modifier = Modifier.padding(
                        start = AppDimens.xLargePadding,
                        end = AppDimens.xLargePadding
                    ),
                    fontSize = AppFontSizes.titleSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Text(
                    stringResource(R.string.schedule_network_problem),
                    modifier = Modifier.padding(
                        start = AppDimens.xLargePadding,
                        top = (AppDimens.smallPadding),
                        end = AppDimens.xLargePadding
                    ),
                    fontSize = AppFontSizes.bodySize,
                    textAlign = TextAlign.Center,
                    style = TextStyle.Default
                )

                OutlinedButton(
                    onClick,
                    modifier = Modifier.padding(
                        start = (AppDimens.xLargePadding),
                        top = (64).dp,
                        end = (AppDimens.xLargePadding)
                    ).fillMaxWidth(),
                    border = BorderStroke(2.dp, MaterialTheme.colors.primary),
                    shape = RoundedCornerShape(10.dp),
                    content = {
                        Text(text = stringResource(R.string.schedule_go_back))
                    }
                )

            }
        )

    }
}
