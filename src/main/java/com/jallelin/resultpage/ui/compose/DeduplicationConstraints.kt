/*
 * Singleton constraint lambda pinning an element to the parent's top and centering it horizontally
 * between parent start and end.
 */
package com.jallelin.resultpage.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

object DeduplicationConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
