/*
 * Constraint block pinning a composable's start edge to its parent's start.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.constraintlayout.compose.ConstrainScope

internal val DiscoverCardInfosStartConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
}
