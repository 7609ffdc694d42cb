/*
 * Lays out one fixed-height row with the title, passed to IconText with an optional drawable, at
 * the start and the value at the end, both drawn with the same font weight and optional
 * strike-through.
 */
package com.jalderex.proposal.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.theme.AppDimens

/**
 * The caller's modifier comes first in the chain, so its own padding or size applies before the
 * fixed padding and height set below.
 */
@Composable
fun ValuePriceItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    fontWeight: FontWeight = FontWeight.Normal,
    isStrikeThrough: Boolean = false
) {
    // SpaceBetween pushes the title to the start edge and the value to the end edge.
    Row(
        modifier = modifier
            .padding(horizontal = AppDimens.mediumPadding)
            .fillMaxWidth()
            .height(height = AppDimens.largePadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isStrikeThrough is handed on, so the title is struck through together with the value.
        IconText(
            text = title,
            drawable = icon,
            fontWeight = fontWeight,
            isStrikeThrough = isStrikeThrough
        )
        // This align repeats the row's CenterVertically, so the value stays centred even if the
        // row's alignment is changed.
        Text(
            text = value,
            modifier = Modifier.align(Alignment.CenterVertically),
            fontWeight = fontWeight,
            style = if (isStrikeThrough) {
                // Only the decoration is set, so colour and size come from the theme.
                TextStyle(textDecoration = TextDecoration.LineThrough)
            } else {
                // An empty TextStyle adds no decoration and leaves the value plain.
                TextStyle()
            }
        )
    }
}
