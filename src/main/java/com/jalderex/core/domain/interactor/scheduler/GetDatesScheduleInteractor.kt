/*
 * Asks the repository for schedulable dates of a listing over an interval and rethrows failures as
 * scheduler exceptions.
 */
package com.jalderex.core.domain.interactor.scheduler

import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import java.io.IOException
import retrofit2.HttpException

class GetDatesScheduleInteractor constructor(
    private val schedulerRepository: SchedulerRepository
) {
    suspend fun execute(
        interval: String,
        listingId: String
    ): ScheduleDateResponse {
        return try {
            schedulerRepository.getDates(
                interval,
                listingId
            )
        } catch (throwable: Throwable) {
            // The error mapping matches the other scheduler interactors: HTTP errors go by
            // error-body code, IOException becomes SchedulerIOException, and any other throwable
            // becomes SchedulerGenericException carrying only its message.
            throw when (throwable) {
                is HttpException -> {
                    // If the HttpException has no response, the null body ends up as a generic
                    // exception with a null message.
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
