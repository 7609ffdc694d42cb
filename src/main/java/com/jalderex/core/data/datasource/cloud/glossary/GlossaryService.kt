package com.jalderex.core.data.datasource.cloud.glossary

import df.i_2

import retrofit2.http.GET

import um.t_2

interface GlossaryService {

    /**
     * Both variants fetch the same fixed object path.
     */
    @GET("vivapro-us-east/canalpro/defenders_v4.json")
    fun getGlossary(): t_2<i_2>

    @GET("vivapro-us-east/canalpro/defenders_v4.json")
    suspend fun getGlossaryAsync(): i_2
}
