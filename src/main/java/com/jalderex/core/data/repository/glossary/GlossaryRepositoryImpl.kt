/*
 * Provides a Glossary from a local cache, a remote service or a bundled fallback JSON file,
 * through a suspend getGlossary and an Rx getGlossaryLegacy. Both return the cached glossary
 * unless refresh is set or the cache is empty. Otherwise they map the service's JSON with
 * jsonToGlossary and cache the result. On failure, the suspend path caches and returns the bundled
 * fallback. The Rx path returns the old cache if any, or else the bundled file without caching it.
 * getCachedGlossary never calls the service.
 */
package com.jalderex.core.data.repository.glossary

import com.google.gson.JsonParser
import com.jalderex.core.data.datasource.cloud.glossary.GlossaryService
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.ext.readFile
import com.jalderex.core.domain.mapper.jsonToGlossary
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single

class GlossaryRepositoryImpl(
    private val service: GlossaryService,
    private val local: LocalStoreRepository<Glossary>
) : GlossaryRepository {

    /**
     * Same file as getFallbackGlossarySync, wrapped for the Single chain.
     */
    private fun getFallbackGlossary() =
        Single.just(jsonToGlossary(JsonParser.parseString(readFile("defenders_v4_fallback.json")).asJsonObject))

    private fun getFallbackGlossarySync(): Glossary {
        val jsonObject = JsonParser.parseString(
            readFile("defenders_v4_fallback.json")).asJsonObject

        return jsonToGlossary(jsonObject)
    }

    override fun getCachedGlossary(): Glossary {
        return local.getResponse() ?: getFallbackGlossarySync()
    }

    override suspend fun getGlossary(refresh: Boolean): Glossary {
        val localGlossary = local.getResponse()
        if (localGlossary != null && !refresh) {
            return localGlossary
        }
        // A failure in the service call or in jsonToGlossary yields the fallback. That fallback is
        // then written to the cache, so a later call without refresh returns it instead of
        // retrying the service.
        val glossary =
            runCatching {
                jsonToGlossary(service.getGlossaryAsync())
            }.getOrElse { getFallbackGlossarySync() }
        local.setResponse(glossary)
        return glossary
    }

    override fun getGlossaryLegacy(refresh: Boolean): Single<Glossary> {
        val cacheResponse = local.getResponse()

        return when (cacheResponse == null || refresh) {
            false -> Single.just(cacheResponse)
            true -> service.getGlossary()
                .map { jsonToGlossary(it) }
                .doOnSuccess { onGlossaryLoaded(this, it) }
                .onErrorResumeNext {
                    when (cacheResponse == null) {
                        true -> getFallbackGlossary()
                        false -> Single.just(cacheResponse)
                    }
                }
        }
    }

    companion object {
        /** Caches the loaded response. */
        @JvmStatic
        fun onGlossaryLoaded(repository: GlossaryRepositoryImpl, response: Glossary) {
            repository.local.setResponse(response)
        }
    }
}
