/*
 * Holds every CardGallery argument so the gallery can be called again later as a (Composer, Int)
 * content lambda. The incoming Int is ignored. The stored change flags are sent with their lowest
 * bit set, and the default mask is sent unchanged.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class CardGalleryContent(
    val modifier: Modifier,
    val images: List<String>,
    val showOnlyFirstImage: Boolean,
    val onClick: () -> Unit,
    val onGalleryScroll: (Int) -> Unit,
    val changed: Int,
    val defaultMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        CardGallery(
            modifier,
            images,
            showOnlyFirstImage,
            onClick,
            onGalleryScroll,
            composer,
            changed or 1,
            defaultMask
        )
    }
}
