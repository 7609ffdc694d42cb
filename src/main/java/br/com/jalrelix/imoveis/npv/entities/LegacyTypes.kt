package br.com.jalrelix.imoveis.npv.entities

/**
 * The legacy type, subtype and category names of a listing's unit type key.
 */
data class LegacyTypes(
    val tipoImovel: String,
    val subTipoImovel: String,
    val estagioImovel: String
)
