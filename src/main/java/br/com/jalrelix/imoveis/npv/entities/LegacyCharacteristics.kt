package br.com.jalrelix.imoveis.npv.entities

/**
 * The lower and upper bounds of a development's characteristics.
 */
data class LegacyCharacteristics(
    val vagasMinima: Int,
    val vagasMaxima: Int,
    val suitesMinima: Int,
    val suitesMaxima: Int,
    val bathroomsMinima: Int,
    val bathroomsMaxima: Int,
    val dormitoriosMinima: Int,
    val dormitoriosMaxima: Int,
    val areaMinima: Long,
    val areaMaxima: Long,
    val precoMinima: Double,
    val precoMaxima: Double
)
