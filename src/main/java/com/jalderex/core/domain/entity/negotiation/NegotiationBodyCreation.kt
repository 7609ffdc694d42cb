package com.jalderex.core.domain.entity.negotiation

/****************
    1. REQUEST/BODY PARAMETERS
 ****************/
data class NegotiationBodyCreation(
    val advertiserId: String,
    val contact: ContactCreate,
    val externalId: String,
    val offer: Offer,
    val listingId: String,
    val listingOrigin: String,
    val origin: String,
    val phone: Phone,
    val targetValue: Long,
    val tenantInfo: TenantInfo,
    val type: String = "RENTAL"
)
