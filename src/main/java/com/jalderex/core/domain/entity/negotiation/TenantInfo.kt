/*
 * Holds household details: adult, child and pet counts plus free-text descriptions.
 */
package com.jalderex.core.domain.entity.negotiation

data class TenantInfo (
    val adults: Long,
    val children: Long,
    val liveWith: String,
    val pets: Long,
    val petsDescription: String,
    val selfCommentary: String
)
