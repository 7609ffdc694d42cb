/*
 * Submits a new schedule request built from `body` and translates errors into scheduler exceptions
 * for the caller.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import java.io.IOException
import retrofit2.HttpException

class ScheduleInteractor constructor(private val schedulerRepository: SchedulerRepository) {
    suspend fun execute(body: ScheduleBody): ScheduleResponse {
        return try {
            schedulerRepository.schedule(
                body
            )
        } catch (throwable: Throwable) {
            // HTTP failures can become specific errors such as a date that is already scheduled or
            // a duplicate schedule, depending on the body's code. I/O failures become
            // SchedulerIOException, and others become generic.
            throw when (throwable) {
                is HttpException -> {
                    // When there is no error body, the result is a generic exception without a
                    // message.
                    throwable.response()?.errorBody().toSchedulerException()
                }
                is IOException -> {
                    SchedulerIOException(throwable.message)
                }
                else -> {
                    SchedulerGenericException(throwable.message)
                }
            }
        }
    }
}
