/*
 * Compose contract: a negotiation block with a title, an enabled flag and a click callback, and a
 * summary built from a config.
 */
package proposal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import proposal2.OutlineValidatorConfig

interface ProposalUi {
    @Composable
    fun NegotiationContent(
        modifier: Modifier,
        title: String,
        isEnabled: Boolean,
        onClick: () -> Unit
    )

    @Composable
    fun ProposalSummary(
        config: OutlineValidatorConfig
    )
}
