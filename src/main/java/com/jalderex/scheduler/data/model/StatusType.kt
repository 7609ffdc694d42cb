/*
 * Appointment statuses; AppointmentItem parcels them by name, so renaming a constant breaks
 * reading older parcels.
 */
package com.jalderex.scheduler.data.model

enum class StatusType {
    SCHEDULED, CONFIRMED, CANCELED, COMPLETED
}
