/*
 * Semantics block that stores the ConstraintLayout Measurer in the node's designInfoProvider
 * property, where layout design information can read it.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DefaultCardInfosSemantics(val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
