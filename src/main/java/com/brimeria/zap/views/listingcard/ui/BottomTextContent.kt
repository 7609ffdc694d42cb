/*
 * Re-runs BottomText with the captured text and change flags, ignoring the incoming flags.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composer

class BottomTextContent(val text: String, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        BottomText(text, composer, changed or 1)
    }
}
