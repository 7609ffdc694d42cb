/*
 * Declares Rx and suspend calls that fetch the same fixed glossary JSON file as an untyped Gson
 * object.
 */
package com.jalderex.core.data.datasource.cloud.glossary

import com.google.gson.JsonObject

import retrofit2.http.GET

import io.reactivex.Single

interface GlossaryService {

    @GET("vivapro-us-east/canalpro/defenders_v4.json")
    fun getGlossary(): Single<JsonObject>

    @GET("vivapro-us-east/canalpro/defenders_v4.json")
    suspend fun getGlossaryAsync(): JsonObject
}
