/*
 * Reads typed values from the string map outputMap of FilterParams, looked up by filter key.
 * Numbers parse to Int, with 0 for an absent key, lists split on commas, and flags parse as
 * booleans.
 */
package com.jalderex.core.domain.entity.filters.extensions

import android.text.TextUtils

import com.jalderex.core.domain.entity.filters.FilterParams

fun FilterParams.priceMin() = outputMap["priceMin"].toIntOrZero()

fun FilterParams.priceMax() = outputMap["priceMax"].toIntOrZero()

fun FilterParams.rentalTotalPriceMax() = outputMap["rentalTotalPriceMax"].toIntOrZero()

fun FilterParams.usableAreasMin() = outputMap["usableAreasMin"].toIntOrZero()

fun FilterParams.usableAreasMax() = outputMap["usableAreasMax"].toIntOrZero()

fun FilterParams.listingType() = outputMap["listingType"]

/**
 * Counts such as "3+" become 3 through the digit filter in toFilteredIntOrZero.
 */
fun FilterParams.bedrooms() = outputMap["bedrooms"].toFilteredIntOrZero()

fun FilterParams.bathrooms() = outputMap["bathrooms"].toFilteredIntOrZero()

fun FilterParams.parkingSpaces() = outputMap["parkingSpaces"].toFilteredIntOrZero()

/**
 * Matches a substring, so any warranties value containing "zapway" counts, and an absent key gives
 * false.
 */
fun FilterParams.isZapWayChecked() = outputMap["warranties"]?.contains("zapway") ?: false

/**
 * Returns null, not an empty list, when the key is absent.
 */
fun FilterParams.query() = outputMap["q"]?.split(",")

fun FilterParams.amenities() = outputMap["amenities"]?.split(",")

fun FilterParams.hasVideosOrVirtualTour() = outputMap["hasVideosOrVirtualTour"].toBooleanOrFalse()

fun String?.toIntOrZero(): Int {
  // Only null yields 0 here.
  return this?.toInt() ?: 0
}

// Falls back to the digits contained in the value when it is not purely numeric.
fun String?.toFilteredIntOrZero(): Int {
  return when {
    this != null && TextUtils.isDigitsOnly(this) -> this.toInt()
    this?.filter { it.isDigit() }.isNullOrEmpty().not() -> {
      this?.filter { it.isDigit() }.toIntOrZero()
    }
    else -> 0
  }
}

/**
 * Gives true only for "true" in any letter case, and null gives false.
 */
fun String?.toBooleanOrFalse(): Boolean {
  return this?.toBoolean() ?: false
}
