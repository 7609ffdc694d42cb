/*
 * Turns raw amenity and unit type ids into singular display names. All lookups share one glossary,
 * which is loaded lazily on first use and then reused.
 */
package com.jalrelix.imoveis.ldp.repository

import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import ldp.AmenityRepository

class LDPRepositoryImpl(
    private val glossaryInteractor: GetLocalGlossaryInteractor
) : AmenityRepository {

    /**
     * The glossary is fetched on the first name lookup, not at construction.
     */
    private val glossary: Lazy<Glossary> =
        lazy { glossaryInteractor.execute() }

    override fun getAmenityNames(amenityIds: List<String>?): List<String>? {
        return amenityIds?.let { glossary.value.toAmenityItems(it) }?.map { it.singular }
    }

    override fun getUnitTypeName(rawUnitTypes: List<String>): String {
        // Only the first id is translated, and an empty list looks up its orEmpty() value.
        val unitId = rawUnitTypes.firstOrNull().orEmpty()
        return glossary.value.getUnitTypeTranslation(unitId).singular
    }

    override fun getUnitSubTypeName(rawUnitSubTypes: List<String>): String {
        val unitId = rawUnitSubTypes.firstOrNull().orEmpty()
        return glossary.value.getUnitTypeTranslation(unitId).singular
    }
}
