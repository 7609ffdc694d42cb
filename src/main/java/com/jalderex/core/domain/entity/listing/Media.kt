/*
 * Describes a media item by status, type and url, all required strings.
 */
package com.jalderex.core.domain.entity.listing

data class Media(
    val status: String,
    val type: String,
    val url: String
)
