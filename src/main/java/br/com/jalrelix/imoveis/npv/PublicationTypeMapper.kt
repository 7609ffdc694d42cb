/*
 * Converts publication type codes into legacy names, and any code not in the table yields an empty
 * string.
 */
package br.com.jalrelix.imoveis.npv

import com.jalderex.core.domain.entity.glossary.GenericItem

object PublicationTypeMapper {

    val mapPublicationTypes: Map<String, String> = mapOf(
        "PublicationType_NONE" to "",
        "STANDARD" to "NORMAL",
        "PREMIUM" to "DESTAQUE",
        "SUPER_PREMIUM" to "SUPER_DESTAQUE",
        "FIT" to "FIT"
    )

    /**
     * Only the pair's first element is looked up, and the GenericItem is ignored.
     */
    fun toLegacyPublicationType(type: Pair<String, GenericItem>): String {
        return mapPublicationTypes[type.first] ?: ""
    }
}
