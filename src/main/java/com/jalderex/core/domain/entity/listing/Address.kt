/*
 * Holds one address as plain strings, with coordinates in a nullable Point and raw geometry kept
 * in geoJson.
 */
package com.jalderex.core.domain.entity.listing

/**
 * Only point lacks a default, so every caller must pass it, even as null; number defaults to null,
 * unlike the other fields' empty strings.
 */
data class Address(
    val city: String = "",
    val complement: String = "",
    val country: String = "",
    val district: String = "",
    val geoJson: String ="",
    val level: String = "",
    val locationId: String = "",
    val name: String = "",
    val neighborhood: String = "",
    val point: Point?,
    val precision: String = "",
    val source: String = "",
    val state: String = "",
    val stateAbbreviation: String = "",
    val street: String = "",
    val zipCode: String = "",
    val zone: String = "",
    val number: String? = null,
    val title: String = "",
    val subTitle: String = ""
)
