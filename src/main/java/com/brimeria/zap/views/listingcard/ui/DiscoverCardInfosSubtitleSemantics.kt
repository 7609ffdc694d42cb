/*
 * Builds a semantics block that sets the content description to the given price text.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal fun DiscoverCardInfosSubtitleSemantics(priceDescription: String): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = priceDescription
}
