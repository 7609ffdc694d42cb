/*
 * Holds one recommendation section with its type, version, description and properties.
 */
package app.search

import br.com.jalrelix.imoveis.domain.ImovelBase

data class DiscoverRecommender(
    val type: String?,
    val version: String?,
    val description: String?,
    val properties: List<ImovelBase>
)
