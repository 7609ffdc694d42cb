/*
 * Fixed rental periods, each exposing its own name as a string value.
 */
package com.brimeria.ldp.entity.enum_

enum class LDPRentalPeriod(private val value: String) {
    DAILY(value = "DAILY"),
    WEEKLY(value = "WEEKLY"),
    MONTHLY(value = "MONTHLY");

    fun getValue(): String {
        return value
    }
}
