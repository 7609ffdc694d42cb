/*
 * Converts a scheduler HTTP error body into a typed exception that the scheduler interactors
 * throw. The body is read once as text and parsed as an error response. Its code selects one of
 * six dedicated exception types, and any other code gives a generic exception with the server's
 * message. A null body gives a generic exception with no message, and a body that doesn't parse
 * gives one carrying the raw text.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.jalderex.core.domain.entity.scheduler.SchedulerErrorResponse
import com.jalderex.core.domain.entity.scheduler.exception.AlreadyCanceledScheduleException
import com.jalderex.core.domain.entity.scheduler.exception.DateAlreadyScheduledException
import com.jalderex.core.domain.entity.scheduler.exception.DuplicatedScheduleException
import com.jalderex.core.domain.entity.scheduler.exception.ScheduleForbiddenCancelStatusException
import com.jalderex.core.domain.entity.scheduler.exception.ScheduleFromAnotherUserException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.TooEarlyScheduleDateException
import okhttp3.ResponseBody

/**
 * Maps the scheduler error body to the exception matching its error code.
 */
fun ResponseBody?.toSchedulerException(): Throwable {
    // A null body arrives from an HttpException that has no response or no error body.
    if (this == null) {
        return SchedulerGenericException(null)
    }

    // the body can only be read once
    val body = string()

    // Parsed from the already-read text. An empty or non-JSON body gives a null errorResponse,
    // which falls through to the raw-body fallback below.
    val errorResponse = try {
        Gson().fromJson(
            body,
            SchedulerErrorResponse::class.java
        )
    } catch (e: JsonParseException) {
        null
    }

    // Stays null only when parsing produced no error response, which is the case the final
    // fallback handles.
    var exception: Throwable? = null

    errorResponse?.let {
        // For example, a parsed response with code SCH004 and message "m" yields
        // AlreadyCanceledScheduleException("m"). A code such as SCH003, or a null code, reaches
        // `else` and keeps the server's message in a generic exception.
        when (it.code) {
            "SCH001" -> {
                exception =
                    DateAlreadyScheduledException(
                        it.message
                    )
            }

            "SCH002" -> {
                exception =
                    ScheduleFromAnotherUserException(
                        it.message
                    )
            }

            "SCH004" -> {
                exception =
                    AlreadyCanceledScheduleException(
                        it.message
                    )
            }
            "SCH009" -> {
                exception =
                    DuplicatedScheduleException(
                        it.message
                    )
            }
            "SCH010" -> {
                exception =
                    ScheduleForbiddenCancelStatusException(
                        it.message
                    )
            }
            "SCH011" -> {
                exception =
                    TooEarlyScheduleDateException(
                        it.message
                    )
            }
            else -> {
                exception =
                    SchedulerGenericException(
                        it.message
                    )
            }
        }
    }

    // Any parsed response always sets `exception`, so the raw body text is used only when parsing
    // failed; that text may be empty.
    return exception ?: SchedulerGenericException(body)
}
