/*
 * Campaign record with an id, an active flag, stamp text and image strings.
 */
package com.jalderex.core.domain.entity.listing

data class Campaign(
    val id: String,
    val active: Boolean,
    val campaign: String,
    val stamp: String,
    val images: List<String>
)
