/*
 * Lays out title/value pairs in a wrapping grid under ColumnWithDivider. CharacteristicsInfo works
 * out one fixed width from the screen width and hands it to every ItemText, so the wrapped rows
 * line up as columns.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppTypography
import app.theme3.Dimens
import com.google.accompanist.flowlayout.FlowRow
import com.brimeria.ldp.ui.theme.LocalExtendedTypography
import characteristics.CharacteristicsInfoData

@Composable
internal fun CharacteristicsInfo(characteristicsInfoDataList: List<CharacteristicsInfoData>) {
    ColumnWithDivider(
        modifier = Modifier.padding(
            start = Dimens.space16,
            top = Dimens.space16,
            end = Dimens.space16,
            bottom = 0.dp
        )
    ) {
        FlowRow(
            crossAxisSpacing = Dimens.space16
        ) {
            // Three items per row, each reduced by the spacing
            val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
            // The width uses the whole screen rather than the padded container. For example, if
            // space16 is 16dp, a 360dp screen gives 120 - 16 = 104dp per item. Three items take
            // 312dp, which fits inside the 328dp left after the side padding.
            val itemSize = (screenWidthDp / 3) - Dimens.space16
            characteristicsInfoDataList.forEach {
                ItemText(it.title, it.value, itemSize)
            }
        }
    }
}

@Composable
fun ItemText(
    title: String,
    value: String,
    itemSize: Dp
) {
    // The fixed width keeps the centred title and value aligned from row to row. Text longer than
    // the width wraps inside the column instead of widening it.
    Column(Modifier.width(itemSize)) {
        Text(
            text = title,
            style = AppTypography.typography.subtitle1,
            textAlign = TextAlign.Center,
        )
        Text(
            text = value,
            style = LocalExtendedTypography.current.boldSubtitle,
            textAlign = TextAlign.Center
        )
    }
}
