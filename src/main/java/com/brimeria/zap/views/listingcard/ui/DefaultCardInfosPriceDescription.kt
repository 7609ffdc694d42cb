/*
 * Semantics block that sets a fixed string as content description; the price text keeps one
 * remembered instance until the string changes.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class DefaultCardInfosPriceDescription(
    private val priceDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = priceDescription
    }
}
