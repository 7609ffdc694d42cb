package br.com.jalrelix.imoveis.npv.entities

/**
 * The legacy construction stage code and its description.
 */
data class LegacyConstructionStatus(
    val status: String,
    val description: String
)
