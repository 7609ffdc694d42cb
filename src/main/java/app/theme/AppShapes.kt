/*
 * Provides one Material Shapes set whose corner radii grow from small to large, exposed through a
 * getter that returns the same instance each time.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object AppShapes {
    private val shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(10.dp)
    )

    val appShapes get() = shapes
}
