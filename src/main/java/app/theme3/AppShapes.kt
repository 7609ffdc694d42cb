/*
 * Defines the Material shape set: slight 1dp and 2dp corner rounding for small and medium, and
 * Dimens.space4 for large.
 */
package app.theme3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object AppShapes {

    val shapes = Shapes(
        small = RoundedCornerShape(1.dp),
        medium = RoundedCornerShape(2.dp),
        large = RoundedCornerShape(Dimens.space4)
    )
}
