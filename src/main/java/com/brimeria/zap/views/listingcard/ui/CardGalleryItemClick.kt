/*
 * Item click adapter that drops the tapped index and calls onClick.
 */
package com.brimeria.zap.views.listingcard.ui

class CardGalleryItemClick(val onClick: () -> Unit) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        onClick.invoke()
    }
}
