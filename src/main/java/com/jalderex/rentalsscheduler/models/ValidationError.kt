/*
 * The two scheduler field checks that can fail, passed with analytics events to the host's
 * tracker.
 */
package com.jalderex.rentalsscheduler.models

enum class ValidationError {
    CPF_VALIDATION,
    PHONE_VALIDATION
}
