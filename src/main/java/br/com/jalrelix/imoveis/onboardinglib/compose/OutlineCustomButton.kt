/*
 * Two outlined Material buttons that show a string resource as their label, with a test tag on
 * each so UI tests can find them. The general button lets the caller size and style it, while the
 * search button has fixed padding and colours and puts a search icon before the text. Both read
 * colours from MaterialTheme and spacing and text size from the app theme's Dimens and TextSizes.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import res.R
import app.theme7.Dimens
import app.theme7.TextSizes

/**
 * The height is a plain Int turned into dp, so the default of 74 means 74dp. In the modifier
 * chain, the horizontal padding comes before the height.
 */
@Composable
fun outlineCustomButton(
    @StringRes title: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    titleColor: Color = MaterialTheme.colors.secondary,
    height: Int = 74,
    onClick: () -> Unit,
) {
    // The border uses the theme's secondary colour, which is also the default label colour, so by
    // default the outline and the text match.
    val border = BorderStroke(1.dp, MaterialTheme.colors.secondary)
    // At the default 74dp height, a 37dp radius is half the height, which makes the ends fully
    // round.
    val shape = RoundedCornerShape(37.dp)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .testTag(testTag)
            .padding(horizontal = Dimens.spacingSmall)
            .height(height.dp),
        shape = shape,
        border = border
    ) {
        Text(
            text = stringResource(id = title),
            modifier = textModifier,
            color = titleColor,
            fontSize = TextSizes.bodySize,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * This button takes no Modifier, so callers can change only its shape, label, test tag and click
 * action.
 */
@Composable
fun searchOutlineCustomButton(
    @StringRes title: Int,
    testTag: String,
    shape: RoundedCornerShape = RoundedCornerShape(35.dp),
    onClick: () -> Unit,
) {
    val border = BorderStroke(1.dp, MaterialTheme.colors.onBackground)
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .testTag(testTag)
            .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingLarge),
        shape = shape,
        border = border
    ) {
        // The icon is tinted secondary, while the label below uses onSecondary.
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = stringResource(id = R.string.onboarding_custom_buttom_description),
            tint = MaterialTheme.colors.secondary
        )
        // With maxLines = 1, a long label stays on one line and is not wrapped.
        Text(
            text = stringResource(id = title),
            modifier = Modifier.padding(Dimens.spacingMedium),
            color = MaterialTheme.colors.onSecondary,
            fontSize = TextSizes.bodySize,
            maxLines = 1,
        )
    }
}
