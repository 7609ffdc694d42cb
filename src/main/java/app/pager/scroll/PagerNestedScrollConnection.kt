/*
 * Lets a pager absorb leftover fling motion on chosen axes. After a fling, each enabled axis
 * claims all remaining velocity and scroll, and a disabled axis claims none. Under Compose nested
 * scrolling, what is claimed here is not passed on to parent scrollers.
 */
package app.pager.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class PagerNestedScrollConnection(
    val consumesX: Boolean,
    val consumesY: Boolean,
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity(
            x = if (consumesX) available.x else 0.toFloat(),
            y = if (consumesY) available.y else 0.toFloat()
        )
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Any source other than a fling consumes nothing, so only fling leftovers are absorbed.
        return if (source == NestedScrollSource.Fling) {
            Offset(
                x = if (consumesX) available.x else 0.toFloat(),
                y = if (consumesY) available.y else 0.toFloat()
            )
        } else {
            Offset.Zero
        }
    }
}
