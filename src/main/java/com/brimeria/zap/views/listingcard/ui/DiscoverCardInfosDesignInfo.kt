/*
 * Semantics block that stores the given Measurer under the designInfoProvider semantics property
 * of the node it is applied to.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DiscoverCardInfosDesignInfo(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
