/*
 * Immutable wrapper around a single primary String, used as the type of ThemeColors.text.
 */
package com.jalderex.core.domain.entity.listing

data class Text(
    val primary: String
)
