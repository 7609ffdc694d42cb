/*
 * Builds the result-page header sentence from the total count, business type and filter selection,
 * and shows it as one full-width Text. The pieces are plain strings joined in a fixed order: the
 * count phrase in bold, then the business-type clause, the last address and a "(+Outros)" marker.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.jallelin.resultpage.domain.BusinessType
import com.jallelin.resultpage.domain.FilterSelectionConfig
import app.theme2.Spacing
import app.theme2.TextSizes

@Composable
fun FilterSelectionStatus(
    resultTotalCount: Int,
    businessType: BusinessType,
    filterSelectionConfig: FilterSelectionConfig
) {
    // A single listing type is named in the header; otherwise the generic "imóveis" is used
    val resultsCount = when {
        // Together the two checks mean exactly one listing type, and the whole phrase is
        // lowercased, so a type "Apartamento" becomes "apartamento".
        filterSelectionConfig.listingTypes.isNotEmpty() &&
                filterSelectionConfig.listingTypes.size < 2 -> {
            "${filterSelectionConfig.formatNumber(resultTotalCount)} ${filterSelectionConfig.listingTypes.last()}"
                .lowercase()
        }
        else -> "${filterSelectionConfig.formatNumber(resultTotalCount)} imóveis"
    }

    // Each clause starts with a space so it follows the bold count directly.
    val businessTypeText = if (businessType == BusinessType.DEVELOPMENT) {
        " em ${businessType.label()}"
    } else {
        " para ${businessType.label()}"
    }
    // The address is shown only when a listing type is also selected. With two addresses and no
    // types, the sentence drops the place but still gets "(+Outros)".
    val addresses = if (
        filterSelectionConfig.addresses.isNotEmpty() &&
        filterSelectionConfig.listingTypes.isNotEmpty()
    ) {
        " em ${filterSelectionConfig.addresses.last()}"
    } else ""
    val others = if (
        filterSelectionConfig
            .addresses.size > 1 ||
        filterSelectionConfig.listingTypes.size > 1
    ) " (+Outros)" else ""
    val (titleBold, title) = Pair(resultsCount, "$businessTypeText$addresses$others")

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("header")
            .padding(Spacing.spaceMedium),
        text = buildAnnotatedString {
            // Only the count phrase is bold, and the rest is appended as plain text after it.
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(titleBold)
            }
            append(title)
        },
        fontSize = TextSizes.fontSizeLarge,
        lineHeight = 28.sp
    )
}
