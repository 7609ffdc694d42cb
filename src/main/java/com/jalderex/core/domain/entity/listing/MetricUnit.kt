/*
 * Declares the two distance units, kilometers and meters, that a radius can use.
 */
package com.jalderex.core.domain.entity.listing

/**
 * Unit of the search radius written by FilterParams.Builder.withRadius.
 */
enum class MetricUnit {
    KILOMETER,
    METER
}
