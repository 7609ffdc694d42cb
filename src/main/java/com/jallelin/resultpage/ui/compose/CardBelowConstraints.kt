/*
 * Constraint lambda for ConstraintLayout that places an element directly below the given card and
 * aligns its end edge with the parent's end.
 */
package com.jallelin.resultpage.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CardBelowConstraints(
    private val card: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(card.bottom)
            end.linkTo(parent.end)
        }
    }
}
