/*
 * Constraint block that links a child's end edge to its parent's end; the single shared
 * linkEndToParent instance places the favorite button.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.constraintlayout.compose.ConstrainScope

class DefaultCardInfosLinkEnd : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.end.linkTo(receiver.parent.end)
    }

    companion object {
        val linkEndToParent = DefaultCardInfosLinkEnd()
    }
}
