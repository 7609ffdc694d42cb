/*
 * Loads the schedules of a user from the repository and converts any failure into a scheduler
 * exception.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import java.io.IOException
import retrofit2.HttpException

class GetSchedulesInteractor constructor(private val schedulerRepository: SchedulerRepository) {
    suspend fun execute(userId: String): GetScheduleResponse {
        return try {
            schedulerRepository.getSchedules(
                userId
            )
        } catch (throwable: Throwable) {
            // The thrown exception depends on the failure type. For HTTP errors, the server's code
            // chooses a specific exception. Network I/O failures keep their message in
            // SchedulerIOException, and the rest become SchedulerGenericException.
            return throw when (throwable) {
                is HttpException -> {
                    // A null response or error body yields SchedulerGenericException(null).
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
