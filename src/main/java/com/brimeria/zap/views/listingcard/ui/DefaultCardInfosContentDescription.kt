/*
 * Semantics block that sets a node's content description to the listing's subtitle, built from
 * cardListing and listingResourceProvider each time it runs; the info column attaches it to the
 * subtitle text.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.listingcard.ListingCard
import norrimex.ListingLabels

class DefaultCardInfosContentDescription(
    private val cardListing: ListingCard,
    private val listingResourceProvider: ListingLabels
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = cardListing.buildSubtitle(listingResourceProvider)
    }
}
