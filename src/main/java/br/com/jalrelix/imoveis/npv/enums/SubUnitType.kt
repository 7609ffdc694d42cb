/*
 * Sub-types of property, each with a display label in typeName. Labels are not derived from the
 * constant names and sometimes differ from them: KITCHENETTE_CONJUGADOS reads "Kitnet" and
 * INDUSTRIA reads "Industrial". Any lookup by label must therefore match on typeName, not name.
 */
package br.com.jalrelix.imoveis.npv.enums

enum class SubUnitType(val typeName: String) {
    LOFT("Loft"),
    APARTAMENTO_PADRAO("Apartamento padrão"),
    KITCHENETTE_CONJUGADOS("Kitnet"),
    CASA_DE_CONDOMINIO("Casa de condomínio"),
    CASA_DE_VILA("Casa de vila"),
    CASA_PADRAO("Casa padrão"),
    TERRENO_PADRAO("Terreno padrão"),
    LOTEAMENTO_CONDOMINIO("Loteamento condomínio"),
    CHACARA("Chácara"),
    SITIO("Sítio"),
    FAZENDA("Fazenda"),
    HARAS("Haras"),
    FLAT("Flat"),
    BOX_GARAGEM("Box garagem"),
    PREDIO_INTEIRO("Prédio inteiro"),
    CONJUNTO_COMERCIAL_SALA("Conjunto comercial sala"),
    CASA_COMERCIAL("Casa comercial"),
    LOJA_SHOPPING__CT_COMERCIAL("Loja Shopping"),
    LOJA_SALAO("Loja Salão"),
    GALPAO_DEPOSITO_ARMAZEM("Galpão depósito"),
    STUDIO("Studio"),
    HOTEL("Hotel"),
    MOTEL("Motel"),
    POUSADA_CHALE("Pousada chalé"),
    INDUSTRIA("Industrial"),
    IMOVEL_PADRAO("Imóvel padrão")
}
