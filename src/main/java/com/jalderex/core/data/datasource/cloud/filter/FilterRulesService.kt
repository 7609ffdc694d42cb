/*
 * Declares a Retrofit call that fetches a named filter rules file from the glossary path.
 */
package com.jalderex.core.data.datasource.cloud.filter

import com.jalderex.core.domain.entity.filters.response.FilterRuleResponse

import retrofit2.http.GET
import retrofit2.http.Path

import io.reactivex.Single

interface FilterRulesService {
    /**
     * fileName fills a single path segment, so any slash inside it is percent-encoded.
     */
    @GET("glossary/v2/{fileName}")
    fun getFilterRules(@Path("fileName") fileName: String): Single<FilterRuleResponse>
}
