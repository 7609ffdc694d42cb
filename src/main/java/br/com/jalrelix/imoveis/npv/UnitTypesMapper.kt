/*
 * Translates a unit type key into the three legacy names held by LegacyTypes: tipoImovel,
 * subTipoImovel and estagioImovel. A single read-only map, built once when UnitTypesMapper is
 * first used, serves both lookups. toLegacyTypes returns the whole triple, while toTranslatedTypes
 * returns only its subtype name. When a key is not in the map, both methods fall back to a
 * default, so callers get a value instead of an exception. The map is the only state; neither
 * method changes it, so the calls can be made in any order.
 */
package br.com.jalrelix.imoveis.npv

import br.com.jalrelix.imoveis.npv.entities.LegacyTypes
import br.com.jalrelix.imoveis.npv.enums.CategoryType
import br.com.jalrelix.imoveis.npv.enums.SubUnitType
import br.com.jalrelix.imoveis.npv.enums.UnitType

/**
 * The keys match exactly and are case sensitive, so "apartment" or "Apartment_Duplex" miss and get
 * the fallback. Many keys share an identical triple: FLAT and APARTMENT_FLAT both give
 * FLAT_APARTHOTEL, FLAT, PADRAO, and ALLOTMENT_LAND, ALLOTMENT_LAND_CONDOMINIUM,
 * RESIDENTIAL_ALLOTMENT_LAND, COMMERCIAL_ALLOTMENT_LAND and COMMERCIAL_ALLOTMENT_LAND_VILLAGE all
 * give TERRENO, TERRENO_PADRAO, PADRAO. Most APARTMENT variants differ only in estagioImovel; the
 * LOFT and KITNET ones also change the subtype. The enum typeName strings are read once, when the
 * map is built. mapOf keeps the last value for a repeated key, so a new entry under an existing
 * key silently replaces the earlier one.
 */
object UnitTypesMapper {
    // Unit type keys mapped to their legacy type, subtype and category names
    private val mapUnitTypes = mapOf(
        "APARTMENT" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "APARTMENT_KITNET" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.KITCHENETTE_CONJUGADOS.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "APARTMENT_DUPLEX" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.DUPLEX.typeName
        ),
        "APARTMENT_TRIPLEX" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.TRIPLEX.typeName
        ),
        "APARTMENT_PENTHOUSE" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.COBERTURA.typeName
        ),
        "APARTMENT_DUPLEX_PENTHOUSE" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.COBERTURA_DUPLEX.typeName
        ),
        "APARTMENT_PENTHOUSE_TRIPLEX" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.COBERTURA_TRIPLEX.typeName
        ),
        "APARTMENT_LOFT" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.LOFT.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "APARTMENT_DUPLEX_LOFT" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.LOFT.typeName,
            estagioImovel = CategoryType.DUPLEX.typeName
        ),
        "APARTMENT_LOFT_TRIPLEX" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.LOFT.typeName,
            estagioImovel = CategoryType.TRIPLEX.typeName
        ),
        "APARTMENT_STUDIO" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "KITNET" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.KITCHENETTE_CONJUGADOS.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "HOME_CONDOMINIUM_TWO_STORY_HOUSE" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_DE_CONDOMINIO.typeName,
            estagioImovel = CategoryType.SOBRADO_DUPLEX.typeName
        ),
        "HOME_CONDOMINIUM" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_DE_CONDOMINIO.typeName,
            estagioImovel = CategoryType.TERREA.typeName
        ),
        "HOME_TWO_STORY_HOUSE_VILLAGE" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_DE_VILA.typeName,
            estagioImovel = CategoryType.DUPLEX.typeName
        ),
        "HOME_VILLAGE" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_DE_VILA.typeName,
            estagioImovel = CategoryType.TERREA.typeName
        ),
        "HOME" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_PADRAO.typeName,
            estagioImovel = CategoryType.TERREA.typeName
        ),
        "HOME_TWO_STORY_HOUSE" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_PADRAO.typeName,
            estagioImovel = CategoryType.SOBRADO_DUPLEX.typeName
        ),
        "APARTMENT_FLAT" to LegacyTypes(
            tipoImovel = UnitType.FLAT_APARTHOTEL.typeName,
            subTipoImovel = SubUnitType.FLAT.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "COMMERCIAL_ALLOTMENT_LAND" to LegacyTypes(
            tipoImovel = UnitType.TERRENO.typeName,
            subTipoImovel = SubUnitType.TERRENO_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "COMMERCIAL_ALLOTMENT_LAND_VILLAGE" to LegacyTypes(
            tipoImovel = UnitType.TERRENO.typeName,
            subTipoImovel = SubUnitType.TERRENO_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "COMMERCIAL_ALLOTMENT_LAND_CONDOMINIUM" to LegacyTypes(
            tipoImovel = UnitType.TERRENO.typeName,
            subTipoImovel = SubUnitType.LOTEAMENTO_CONDOMINIO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "COUNTRY_HOUSE" to LegacyTypes(
            tipoImovel = UnitType.RURAL.typeName,
            subTipoImovel = SubUnitType.CHACARA.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "COUNTRY_HOUSE_CONDOMINIUM" to LegacyTypes(
            tipoImovel = UnitType.RURAL.typeName,
            subTipoImovel = SubUnitType.CHACARA.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "FARM" to LegacyTypes(
            tipoImovel = UnitType.RURAL.typeName,
            subTipoImovel = SubUnitType.FAZENDA.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "FARM_CONDOMINIUM" to LegacyTypes(
            tipoImovel = UnitType.RURAL.typeName,
            subTipoImovel = SubUnitType.SITIO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "CONDOMINIUM" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_DE_CONDOMINIO.typeName,
            estagioImovel = CategoryType.TERREA.typeName
        ),
        "RESIDENTIAL_ALLOTMENT_LAND" to LegacyTypes(
            tipoImovel = UnitType.TERRENO.typeName,
            subTipoImovel = SubUnitType.TERRENO_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "SHED_DEPOSIT_WAREHOUSE" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.GALPAO_DEPOSITO_ARMAZEM.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "STORE" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.LOJA_SALAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "COMMERCIAL_BUILDING" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.PREDIO_INTEIRO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "COMMERCIAL_PROPERTY" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.CASA_COMERCIAL.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "OFFICE" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.CONJUNTO_COMERCIAL_SALA.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "HOME_CONDOMINIUM_SINGLE_STOREY_HOUSE" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_DE_CONDOMINIO.typeName,
            estagioImovel = CategoryType.TERREA.typeName
        ),
        "BUSINESS" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.LOJA_SHOPPING__CT_COMERCIAL.typeName,
            estagioImovel = CategoryType.PADRAO.typeName,
        ),
        "ALLOTMENT_LAND" to LegacyTypes(
            tipoImovel = UnitType.TERRENO.typeName,
            subTipoImovel = SubUnitType.TERRENO_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName,
        ),

        "PENTHOUSE" to LegacyTypes(
            tipoImovel = UnitType.APARTAMENTO.typeName,
            subTipoImovel = SubUnitType.APARTAMENTO_PADRAO.typeName,
            estagioImovel = CategoryType.COBERTURA.typeName
        ),
        "TWO_STORY_HOUSE" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_PADRAO.typeName,
            estagioImovel = CategoryType.SOBRADO_DUPLEX.typeName
        ),
        "FLAT" to LegacyTypes(
            tipoImovel = UnitType.FLAT_APARTHOTEL.typeName,
            subTipoImovel = SubUnitType.FLAT.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "RESIDENTIAL_BUILDING" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.PREDIO_INTEIRO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "HOME_SINGLE_STOREY_HOUSE" to LegacyTypes(
            tipoImovel = UnitType.CASA.typeName,
            subTipoImovel = SubUnitType.CASA_PADRAO.typeName,
            estagioImovel = CategoryType.TERREA.typeName
        ),
        "ALLOTMENT_LAND_CONDOMINIUM" to LegacyTypes(
            tipoImovel = UnitType.TERRENO.typeName,
            subTipoImovel = SubUnitType.TERRENO_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "HOTEL" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.HOTEL.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
        "CLINIC" to LegacyTypes(
            tipoImovel = UnitType.COMERCIAL_INDUSTRIAL.typeName,
            subTipoImovel = SubUnitType.CASA_COMERCIAL.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        ),
    )

    /**
     * The key may be null. Every map key is a non-null String, so null matches nothing, and null
     * and unknown keys alike get the fallback triple IMOVEL, IMOVEL_PADRAO, PADRAO. For example,
     * "HOME_VILLAGE" yields CASA, CASA_DE_VILA, TERREA, while "HOUSE" is not a key and yields the
     * fallback. Each hit returns the same LegacyTypes instance stored in the map, shared by every
     * caller that asks for that key. Each miss builds a new fallback instance.
     */
    fun toLegacyTypes(key: String?): LegacyTypes = mapUnitTypes[key]
        ?: LegacyTypes(
            tipoImovel = UnitType.IMOVEL.typeName,
            subTipoImovel = SubUnitType.IMOVEL_PADRAO.typeName,
            estagioImovel = CategoryType.PADRAO.typeName
        )

    /**
     * Accepts only a non-null key and returns just the subtype name of the matching entry,
     * dropping tipoImovel and estagioImovel. Its fallback, IMOVEL_PADRAO, is the same subtype that
     * toLegacyTypes uses, so for any non-null key the result equals
     * toLegacyTypes(key).subTipoImovel. For example, "APARTMENT_DUPLEX_LOFT" gives the LOFT name,
     * and "CLINIC" and "COMMERCIAL_PROPERTY" both give CASA_COMERCIAL. Because the category is
     * dropped, "APARTMENT", "APARTMENT_PENTHOUSE" and "APARTMENT_TRIPLEX" all give
     * APARTAMENTO_PADRAO and can't be told apart by this result.
     */
    fun toTranslatedTypes(key: String): String = mapUnitTypes[key]?.subTipoImovel
        ?: SubUnitType.IMOVEL_PADRAO.typeName
}
