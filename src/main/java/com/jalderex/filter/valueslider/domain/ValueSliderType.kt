/*
 * Chooses the quantity a value slider controls, either price or area.
 */
package com.jalderex.filter.valueslider.domain

/** What a value slider ranges over. */
enum class ValueSliderType {
    PRICE,
    AREA
}
