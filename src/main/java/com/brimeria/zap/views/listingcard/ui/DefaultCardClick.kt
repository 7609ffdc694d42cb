/*
 * Click handler with no arguments that reports the captured listing's id to onCardClicked.
 */
package com.brimeria.zap.views.listingcard.ui

import app.listingcard.ListingCard

class DefaultCardClick(val onCardClicked: (String) -> Unit, val listing: ListingCard) :
    () -> Unit {
    override fun invoke() {
        onCardClicked.invoke(listing.id)
    }
}
