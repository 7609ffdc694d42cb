/*
 * Top-level property kinds, each with a display label in typeName.
 */
package br.com.jalrelix.imoveis.npv.enums

enum class UnitType(val typeName: String) {
    APARTAMENTO("Apartamento"),
    CASA("Casa"),
    TERRENO("Terreno"),
    RURAL("Rural"),
    FLAT_APARTHOTEL("Flat"),
    COMERCIAL_INDUSTRIAL("Comercial industrial"),
    IMOVEL("Imóvel")
}
