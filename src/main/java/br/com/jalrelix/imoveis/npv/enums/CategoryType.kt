/*
 * Gives each building category a display name in typeName, while the constant itself is the
 * identifier used in code.
 */
package br.com.jalrelix.imoveis.npv.enums

enum class CategoryType(val typeName: String) {
    COBERTURA("Cobertura"),
    DUPLEX("Duplex"),
    TRIPLEX("Triplex"),
    SOBRADO_DUPLEX("Sobrado duplex"),
    TERREA("Térrea"),
    COBERTURA_DUPLEX("Cobertura duplex"),
    COBERTURA_TRIPLEX("Cobertura triplex"),
    PADRAO("Padrão"),
    SOBRADO_TRIPLEX("Sobrado triplex")
}
