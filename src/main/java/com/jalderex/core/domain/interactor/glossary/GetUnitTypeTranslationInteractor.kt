/*
 * Looks up a unit-type value in the cached glossary; the result is nullable because the glossary
 * lookup it forwards is.
 */
package com.jalderex.core.domain.interactor.glossary

import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.repository.glossary.GlossaryRepository

class GetUnitTypeTranslationInteractor(private val repository: GlossaryRepository) {

    fun execute(value: String): GenericItem? {
        return repository.getCachedGlossary().getUnitTypeTranslation(value)
    }

}
