/*
 * Immutable pairing of a Background and a Text, nested inside SeasonalCampaign as themeColors.
 */
package com.jalderex.core.domain.entity.listing

data class ThemeColors(
    val background: Background,
    val text: Text
)
