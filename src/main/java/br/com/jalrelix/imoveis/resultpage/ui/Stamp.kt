/*
 * Shows a stamp image from a caller-supplied drawable, labelled for accessibility with a fixed
 * description string and placed by the given modifier.
 */
package br.com.jalrelix.imoveis.resultpage.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resultpage.R

/**
 * The content description stays the same whichever drawable is passed in.
 */
@Composable
internal fun ZapWayPlusStamp(
    modifier: Modifier = Modifier,
    @DrawableRes resourceId: Int
) {

    Image(
        painter = painterResource(id = resourceId),
        contentDescription = stringResource(id = R.string.zap_way_plus_stamp_description),
        modifier = modifier
    )
}
