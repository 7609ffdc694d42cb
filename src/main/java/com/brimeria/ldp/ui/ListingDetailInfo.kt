/*
 * Renders a grid of listing attributes, each drawn as an icon with a bold value and a title
 * beneath it. ListingDetailInfo places the items in a FlowRow inside ColumnWithDivider and gives
 * every item the same fixed width, a quarter of the usable screen width, so rows wrap after four
 * items. ItemText draws a single item, centering its three parts within that width.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppColors
import app.theme3.AppTypography
import app.theme3.Dimens
import app.theme3.FontSizes
import com.google.accompanist.flowlayout.FlowRow
import com.brimeria.ldp.ui.theme.LocalExtendedTypography
import listing.ListingDetailInfoData

@Composable
fun ListingDetailInfo(
    listingDetailInfoDataList: List<ListingDetailInfoData>,
) {
    val padding = Dimens.space8
    ColumnWithDivider(
        modifier = Modifier
            .padding(horizontal = padding)
            .padding(top = padding)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        FlowRow {
            // Usable width is the screen width in dp minus the horizontal padding applied on both
            // sides; with padding p, a 360dp screen leaves 360 - 2p.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp - padding * 2
            // Dividing by four fits four items per row before FlowRow wraps; an empty list draws
            // nothing inside the divider column.
            val itemWidth = screenWidthDp / 4
            listingDetailInfoDataList.forEach { data ->
                ItemText(data.title, data.value,data.iconResId,data.iconDescription, itemWidth)
            }
        }
    }
}

@Composable
fun ItemText(title: String, value: String, iconResId: Int,iconDescription:String, itemSize: Dp) {
    // Starts from the extended bold subtitle style and overrides only its color and font size.
    val boldSubtitle = LocalExtendedTypography.current.boldSubtitle.copy(
        color = AppColors.textColor, fontSize = FontSizes.titleSize
    )
    Column(
        Modifier.width(itemSize), verticalArrangement = Arrangement.Top
    ) {
        // The icon is a fixed 20dp square plus padding, centered horizontally above the text.
        Icon(
            painterResource(iconResId),
            contentDescription = iconDescription,
            modifier = Modifier
                .align(CenterHorizontally)
                .padding(Dimens.space8)
                .height(20.dp)
                .width(20.dp),
            tint = AppColors.iconTint
        )

        // The value is shown prominently above its title, which uses the plainer subtitle1 style.
        Text(
            modifier = Modifier
                .align(CenterHorizontally)
                .padding(Dimens.space8),
            text = value,
            style = boldSubtitle
        )
        Text(
            modifier = Modifier.align(CenterHorizontally),
            text = title,
            style = AppTypography.typography.subtitle1.copy(color = AppColors.textColor)
        )
    }
}
