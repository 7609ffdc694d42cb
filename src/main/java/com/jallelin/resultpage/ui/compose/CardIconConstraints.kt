/*
 * Constraint lambda that lays out an element under the card, spanning from the parent's start to
 * the icon's start and pinned to the parent's bottom.
 */
package com.jallelin.resultpage.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardIconConstraints(
    private val card: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(card.bottom)
            end.linkTo(icon.start)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            // fillToConstraints stretches the width across the start and icon links instead of
            // wrapping its content.
            width = Dimension.fillToConstraints
        }
    }
}
