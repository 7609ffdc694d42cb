/*
 * Material typography that overrides only body1, using the default font at normal weight and the
 * shared body size; all other styles keep Material defaults.
 */
package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val typography =
    Typography(
        body1 =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = TextSizes.BodyTextSize
            ),
    )
