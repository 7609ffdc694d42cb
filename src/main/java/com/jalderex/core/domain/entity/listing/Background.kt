/*
 * Carries one required primary string and no other data.
 */
package com.jalderex.core.domain.entity.listing

data class Background(
    val primary: String
)
