/*
 * Glossary access in three forms: an Rx Single, a suspend call, and a synchronous cached read;
 * refresh defaults to false.
 */
package com.jalderex.core.domain.repository.glossary

import com.jalderex.core.domain.entity.glossary.Glossary
import io.reactivex.Single

interface GlossaryRepository {
    fun getGlossaryLegacy(refresh: Boolean = false): Single<Glossary>
    suspend fun getGlossary(refresh: Boolean = false): Glossary
    fun getCachedGlossary(): Glossary
}
