/*
 * Forwards each gallery scroll index unchanged to onGalleryScroll.
 */
package com.brimeria.zap.views.listingcard.ui

class CardGalleryScrollListener(val onGalleryScroll: (Int) -> Unit) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        onGalleryScroll.invoke(p1)
    }
}
