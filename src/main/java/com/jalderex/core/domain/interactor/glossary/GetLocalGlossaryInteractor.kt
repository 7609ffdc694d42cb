/*
 * Reads the glossary from the repository's cached copy and hands it straight back to the caller.
 */
package com.jalderex.core.domain.interactor.glossary

import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.repository.glossary.GlossaryRepository

class GetLocalGlossaryInteractor(
    private val repository: GlossaryRepository
) {
    fun execute(): Glossary = repository.getCachedGlossary()
}
