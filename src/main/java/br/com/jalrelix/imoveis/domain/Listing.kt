/*
 * Models one property listing built by Gson, mapping Portuguese JSON keys onto English property
 * names through @SerializedName. Every property except coordinates has a private setter, so other
 * code can read them but not assign them. Gson fills them through their backing fields. A key
 * missing from the JSON leaves the initializer's default: 0 or 0.0 for numbers, false for flags
 * and null for strings, lists and nested objects.
 */
package br.com.jalrelix.imoveis.domain

import com.google.gson.annotations.SerializedName

class Listing {
    @SerializedName("AnoConstrucao")
    var constructionYear: Int = 0
        private set

    /**
     * A missing price and a zero price both end up as 0.0, so the value alone cannot tell them
     * apart.
     */
    @SerializedName("PrecoVenda")
    var sellPrice: Double = 0.0
        private set

    @SerializedName("CaracteristicasComum")
    var commonAreaFeatures: List<String>? = null
        private set

    @SerializedName("Distrato")
    var isDistract: Boolean = false
        private set

    @SerializedName("BairroOficial")
    var neighborhood: String? = null
        private set

    @SerializedName("AreaUtil")
    var usableArea: Int = 0
        private set

    @SerializedName(value = "Fotos")
    var photos: List<HomePhoto>? = null
        private set

    @SerializedName("CodigoCampanhaImovel")
    var idCampaign: Int = 0
        private set

    @SerializedName("SubtipoImovel")
    var subTipo: String? = null
        private set

    @SerializedName("PrecoCondominio")
    var condoPrice: Double = 0.0
        private set

    @SerializedName("ValorIPTU")
    var iptuValue: Double = 0.0
        private set

    @SerializedName("Dormitorios")
    var rooms: Int = 0
        private set

    @SerializedName("AreaTotal")
    var totalArea: Int = 0
        private set

    @SerializedName("Suites")
    var suites: Int = 0
        private set

    /**
     * coordinates is the only property with a public setter, so code outside the class can replace
     * it after parsing.
     */
    @SerializedName("Coordenadas")
    var coordinates: Coordinates? = null

    @SerializedName("PrecoLocacao")
    var rentPrice: Double = 0.0
        private set

    @SerializedName("CodImovel")
    var id: Int = 0
        private set

    /**
     * Reading accepts either "Descricao" or "Observacao", and if both are present the one parsed
     * later overwrites the earlier. Writing uses "Descricao".
     */
    @SerializedName(alternate = ["Observacao"], value = "Descricao")
    var description: String? = null
        private set

    @SerializedName("IndIsentoCondominio")
    var isCondominiumFree: Boolean = false
        private set

    @SerializedName("Vagas")
    var parking: Int = 0
        private set

    @SerializedName("FotoPrincipal")
    var mainPhoto: String? = null
        private set

    @SerializedName("DescricaoEstagioObra")
    var buildStage: String? = null
        private set

    @SerializedName("Estado")
    var state: String? = null
        private set

    @SerializedName(value = "Caracteristicas")
    var features: List<String>? = null
        private set

    @SerializedName("CidadeOficial")
    var city: String? = null
        private set

    @SerializedName("Cliente")
    var client: Cliente? = null
        private set

    @SerializedName("QtdAndar")
    var floorCount: Int = 0
        private set

    @SerializedName("Logradouro")
    var address: String? = null
        private set

    @SerializedName("CodIntImovel")
    var codIntImovel: String? = null
        private set

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("DataAtualizacao")
    var updateDate: String? = null
        private set

    @SerializedName("ZapID")
    var zapId: String? = null
        private set

    /**
     * Typed as Int here, while ImovelMetadata holds advertiserId as a nullable String.
     */
    @SerializedName("CodImobiliaria")
    var advertiserId: Int = 0
        private set
}
