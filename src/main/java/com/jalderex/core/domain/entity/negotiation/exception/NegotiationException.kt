/*
 * Turns an error body from the negotiation API into a typed Throwable. Gson parses the body as a
 * NegotiationErrorResponse, and its code picks a specific exception that carries the server's
 * message.
 */
package com.jalderex.core.domain.entity.negotiation.exception

import com.google.gson.Gson
import com.jalderex.core.domain.entity.negotiation.NegotiationErrorResponse
import com.jalderex.core.domain.entity.scheduler.exception.NegotiationAlreadyCanceledException
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsNotAllowedException
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsnotInAcceptedStatusException
import okhttp3.ResponseBody

/**
 * These codes are compared with NegotiationErrorResponse.code. Any other code becomes a
 * NegotiationHttpException.
 */
private const val NegotiationAlreadyCanceledCode = "NGT001"
private const val OfferIsNotAllowedCode = "OFR003"
private const val OfferIsNotInAcceptedCode = "OFR005"

/**
 * Returns the exception instead of throwing it, so the caller decides how to raise it. A null
 * body, or a null result from Gson, falls through to NegotiationGenericException.
 */
fun ResponseBody?.toNegotiationException(): Throwable =
    this?.let { body ->
        Gson().fromJson(body.string(), NegotiationErrorResponse::class.java)?.let {
            when (it.code) {
                OfferIsNotInAcceptedCode -> OfferIsnotInAcceptedStatusException(it.message)
                OfferIsNotAllowedCode -> OfferIsNotAllowedException(it.message)
                NegotiationAlreadyCanceledCode -> NegotiationAlreadyCanceledException(it.message)
                else -> NegotiationHttpException(it.message)
            }
        }
    } ?: NegotiationGenericException(this?.string())
