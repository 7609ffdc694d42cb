package com.jalderex.scheduler.data

import com.jalderex.scheduler.data.model.Booking

import app.appointment.model.Appointment

import confirmation.ConfirmBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import response.ActionResponse
import response.LeadResponse

interface ScheduleDataSource {

    /**
     * The leading slash makes Retrofit resolve each path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/appointment/{type}/{id}")
    fun getAppointments(@Path("type") type: String, @Path("id") id: String): LeadResponse<List<Appointment>>

    @GET("/appointment/{id}")
    fun getAppointment(@Path("id") id: String): LeadResponse<Appointment>

    @GET("/appointment/slots/listing/{id}")
    fun getAvailableSlots(@Path("id") id: String): LeadResponse<List<Any>>

    @POST("/appointment")
    fun postSchedule(@Body booking: Booking): ActionResponse

    @POST("/appointment/{id}/confirm")
    fun postConfirm(@Path("id") id: String, @Body appointment: ConfirmBody): ActionResponse

    /**
     * Only the id is sent; this request has no body.
     */
    @POST("/appointment/{id}/cancel")
    fun postCancel(@Path("id") id: String): ActionResponse
}
