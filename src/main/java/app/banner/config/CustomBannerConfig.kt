/*
 * Bundles the text, per-element modifiers and click callback needed to render one banner with an
 * image, title, optional subtitle and button.
 */
package app.banner.config

import androidx.compose.ui.Modifier

data class CustomBannerConfig(
    val modifier: Modifier,
    val titleModifier: Modifier,
    val subtitleModifier: Modifier,
    val buttonModifier: Modifier,
    val title: String,
    val subtitle: String?,
    val textButton: String,
    val imageContentDescription: String,
    val actionButton: () -> Unit,
)
