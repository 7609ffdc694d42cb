/*
 * Holds a rectangle given by its south-west and north-east corner points.
 */
package com.jalderex.core.domain.entity

import com.jalderex.core.domain.entity.listing.Point

data class Viewport(
    val southWest: Point,
    val northEast: Point
) {
    /**
     * Prints the north-east corner first, longitude before latitude: NE (3,4) and SW (1,2) give
     * "3,4|1,2".
     */
    override fun toString(): String {
        return "${northEast.lon},${northEast.lat}" +
                "|${southWest.lon},${southWest.lat}"
    }
}
