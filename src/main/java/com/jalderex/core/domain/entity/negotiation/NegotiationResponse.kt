package com.jalderex.core.domain.entity.negotiation

/*******************
   1. RESPONSE
 * *****************/
data class NegotiationResponse(
    val results: List<Negotiation>,
    val total: Long
)
