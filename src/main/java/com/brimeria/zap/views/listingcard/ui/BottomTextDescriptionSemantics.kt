/*
 * Semantics block that sets a node's content description to the captured address description, so
 * accessibility services read that string for the node.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class BottomTextDescriptionSemantics(val addressDescription: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = addressDescription
    }
}
