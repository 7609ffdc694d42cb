/*
 * Declares the scheduling HTTP endpoints as a Retrofit service: list a listing's schedules, create
 * a schedule, fetch dates for a listing and advertiser, and cancel one by id. Each call is a
 * suspend function, so callers run it from a coroutine and get the parsed response body.
 */
package com.jalderex.core.data.datasource.cloud.scheduler

import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SchedulerCloudRepository {

    /**
     * Callers that omit parentStatus send IN_PROGRESS as the filter.
     */
    @GET("public/v1/schedule")
    suspend fun getSchedules(@Query("listingId") listingId: String, @Query("parentStatus") parentStatus: String = "IN_PROGRESS"): GetScheduleResponse

    @POST("public/v1/schedule")
    suspend fun schedule(@Body scheduleBody: ScheduleBody): ScheduleResponse

    @GET("public/v1/schedule/dates")
    suspend fun getDates(
        @Query("listingId") listingId: String,
        @Query("advertiserId") advertiserId: String): ScheduleDateResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than appending
     * it to the base URL path.
     */
    @PUT("/public/v1/schedule/{id}/cancel")
    suspend fun cancelSchedule(@Path("id") id: String): ScheduleResponse
}
