package com.jalderex.core.domain.repository.glossary

import com.jalderex.core.domain.entity.glossary.Glossary
import um.t_2

interface GlossaryRepository {
    fun getGlossaryLegacy(refresh: Boolean = false): t_2<Glossary>
    suspend fun getGlossary(refresh: Boolean = false): Glossary
    /**
     * Non-suspending, so usable where getGlossary cannot be awaited.
     */
    fun getCachedGlossary(): Glossary
}
