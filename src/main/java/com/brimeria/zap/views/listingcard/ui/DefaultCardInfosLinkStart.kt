/*
 * Constraint block that links a child's start edge to its parent's start; the single shared
 * linkStartToParent instance places the info text column.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.constraintlayout.compose.ConstrainScope

class DefaultCardInfosLinkStart : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.start.linkTo(receiver.parent.start)
    }

    companion object {
        val linkStartToParent = DefaultCardInfosLinkStart()
    }
}
