/*
 * Defines a category label constant; JvmName fixes the Java class holding it.
 */
@file:JvmName("AmenitiesInteractorKt")

package com.jalderex.core.domain.interactor.amenities

const val OUTRAS = "Outras"
