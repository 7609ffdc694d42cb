/*
 * Forwards a modifier and text to TitleText unchanged.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TitleTextContent(modifier: Modifier, text: String) {
    TitleText(modifier = modifier, text = text)
}
