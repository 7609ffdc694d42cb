package br.com.jalrelix.imoveis.npv.entities

/**
 * A listing's prices in the legacy form; prices stay null and flags false until a pricing entry
 * sets them.
 */
data class LegacyPrice(
    var precoVenda: Double? = null,
    var precoLocacao: Double? = null,
    var precoTemporada: Double? = null,
    var precoCondominio: Double? = null,
    var iptu: Double? = null,
    var indicadorVenda: Boolean = false,
    var indicadorLocacao: Boolean = false,
    var indicadorLocacaoTemporada: Boolean = false,
    var indIsentoCondominio: Boolean = false
)
