/*
 * Cancels a schedule by id through the repository and turns any failure into a scheduler-specific
 * exception, so callers catch one family of errors.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import java.io.IOException
import retrofit2.HttpException

class CancelScheduleInteractor constructor(private val schedulerRepository: SchedulerRepository) {
    suspend fun execute(scheduleId: String): ScheduleResponse {
        return try {
            schedulerRepository.cancelSchedule(
                scheduleId
            )
        } catch (throwable: Throwable) {
            // HTTP errors are decoded from their error body, I/O problems become
            // SchedulerIOException, and everything else becomes SchedulerGenericException. The
            // original throwable is not attached as the cause.
            throw when (throwable) {
                is HttpException -> {
                    // A missing response gives a null body, which `toSchedulerException` maps to a
                    // generic exception with no message.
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
