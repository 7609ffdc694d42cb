package com.jalderex.proposal.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.AppFontSizes
import app.theme.ButtonFontSizes
import resources2.R

/**
 * The RowScope receiver means it is callable only where a Row-scoped slot invokes it.
 */
val iptuCondDialogTextLambda: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.transaction_iptu_cond_dialog_text))
    }

/**
 * The line height reuses the button font size, so changing that size also changes the spacing
 * here.
 */
val iptuCondDialogLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.transaction_iptu_cond_dialog),
        color = AppColors.secondaryColor,
        fontSize = AppFontSizes.bodySize,
        lineHeight = ButtonFontSizes.buttonSize
    )
}
