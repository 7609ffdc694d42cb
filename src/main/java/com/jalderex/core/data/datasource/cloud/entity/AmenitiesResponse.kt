/*
 * Holds amenities as a raw Gson JsonObject, leaving its structure unparsed here.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.google.gson.JsonObject

data class AmenitiesResponse(
    val amenities: JsonObject
)
