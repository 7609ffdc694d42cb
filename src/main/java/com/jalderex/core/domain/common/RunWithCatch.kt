/*
 * Runs a suspending block and rethrows any failure as a negotiation exception, keeping only the
 * message. An HTTP error becomes the exception parsed from its error body, or
 * NegotiationHttpException when that yields null. I/O and other errors map to their own types.
 */
package com.jalderex.core.domain.common

import com.jalderex.core.domain.entity.negotiation.exception.NegotiationGenericException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationHttpException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationIOException
import com.jalderex.core.domain.entity.negotiation.exception.toNegotiationException
import retrofit2.HttpException
import java.io.IOException

suspend fun <T> runWithCatch(block: suspend () -> T) =
    try {
        block()
    } catch (t: Throwable) {

        throw when (t) {

            is HttpException ->
                t.response()
                    ?.errorBody()?.toNegotiationException()
                    ?: NegotiationHttpException(t.message)

            is IOException -> NegotiationIOException(t.message)

            else -> NegotiationGenericException(t.message)

        }

    }
