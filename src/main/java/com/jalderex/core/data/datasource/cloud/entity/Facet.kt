/*
 * Facet kinds with their string names; AMENITIES is the only one.
 */
package com.jalderex.core.data.datasource.cloud.entity

enum class Facet(val actualName: String) {
    AMENITIES("amenities")
}
