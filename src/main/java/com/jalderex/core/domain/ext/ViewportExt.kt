/*
 * Derives a viewport's midpoint by averaging its south-west and north-east corners, tagging it
 * "viewport".
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.domain.entity.Viewport
import com.jalderex.core.domain.entity.listing.Point

val Viewport.center: Point
    get() = Point(
        lat = (southWest.lat + northEast.lat) / 2,
        lon = (southWest.lon + northEast.lon) / 2,
        source = "viewport"
    )
