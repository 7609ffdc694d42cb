/*
 * Classifies unit types by usage, with ALL and HEADER as extra markers.
 */
package com.jalderex.filter.unittype.domain

/** Usage of a unit type; ALL for rules without one, HEADER for the list's section headers. */
enum class UsageType {
    ALL,
    RESIDENTIAL,
    COMMERCIAL,
    HEADER
}
