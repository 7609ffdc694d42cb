/*
 * Constraint lambda anchoring an element to the parent's bottom and centering it horizontally
 * between parent start and end.
 */
package com.jallelin.resultpage.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

object SnackBarConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
