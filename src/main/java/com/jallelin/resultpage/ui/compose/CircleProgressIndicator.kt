/*
 * Draws an indeterminate Material spinner centered in a ConstraintLayout that fills all available
 * space. One reference is created and constrained to every parent edge.
 */
package com.jallelin.resultpage.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun CircularProgressIndicator() {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (circle) = createRefs()
        // The named modifier argument makes this call resolve to the imported Material indicator,
        // because this zero-argument function cannot accept it.
        CircularProgressIndicator(
            modifier = Modifier
                .constrainAs(circle) {
                    // Linking both horizontal and vertical edge pairs centers the spinner on each
                    // axis.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}
