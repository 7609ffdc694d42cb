/*
 * Enumerates property types, each pairing a private type key with a label.
 */
package br.com.jalrelix.imoveis.enums

enum class PropertyType(private val type: String, val label: String) {
    APARTAMENTO("apartamentos", "apartamento-padrao"),
    CASA_CONDOMINIO("casas-de-condominio", "casa-de-condominio"),
    CASA_VILA("casas-de-vila", "casa-de-vila"),
    CASA("casas", "casa-padrao"),
    QUITINETE("quitinetes", "kitchenette-conjugados"),
    FLAT("flat", "Flat"),
    IMOVEIS("imoveis", "");

    companion object {
        /**
         * Reads the private key from outside the enum, e.g. CASA gives "casas".
         */
        fun getType(type: PropertyType): String {
            return type.type
        }
    }
}
