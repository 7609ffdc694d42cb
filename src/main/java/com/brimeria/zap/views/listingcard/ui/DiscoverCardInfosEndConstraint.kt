/*
 * Constraint block pinning a composable's end edge to its parent's end.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.constraintlayout.compose.ConstrainScope

internal val DiscoverCardInfosEndConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
}
