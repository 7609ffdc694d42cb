/*
 * Retrofit declarations for the appointment endpoints. Reads return RxJava Singles that emit the
 * parsed body, and writes return Completables that only signal success or error. Each id and type
 * fills a path segment.
 */
package com.jalderex.scheduler.data

import com.jalderex.scheduler.data.model.Booking

import app.appointment.model.Appointment

import confirmation.ConfirmBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Completable
import io.reactivex.Single

interface ScheduleDataSource {

    @GET("/appointment/{type}/{id}")
    fun getAppointments(@Path("type") type: String, @Path("id") id: String): Single<List<Appointment>>

    @GET("/appointment/{id}")
    fun getAppointment(@Path("id") id: String): Single<Appointment>

    /**
     * Slots are typed as List<Any>, so the element shape is left to the configured converter.
     */
    @GET("/appointment/slots/listing/{id}")
    fun getAvailableSlots(@Path("id") id: String): Single<List<Any>>

    @POST("/appointment")
    fun postSchedule(@Body booking: Booking): Completable

    @POST("/appointment/{id}/confirm")
    fun postConfirm(@Path("id") id: String, @Body appointment: ConfirmBody): Completable

    /**
     * Cancel sends no body; the path id alone names the appointment.
     */
    @POST("/appointment/{id}/cancel")
    fun postCancel(@Path("id") id: String): Completable
}
