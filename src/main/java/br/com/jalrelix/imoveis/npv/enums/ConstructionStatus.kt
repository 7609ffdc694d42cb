/*
 * Pairs each construction stage with a status token and a lower-case description for display.
 */
package br.com.jalrelix.imoveis.npv.enums

enum class ConstructionStatus(val status: String, val description: String) {
    NA_PLANTA("NaPlanta", "na planta"),
    EM_OBRAS("EmObras", "em obras"),
    PRONTO_PRA_MORAR("ProntoParaMorar", "pronto"),
    NAO_INFORMADO("NaoInformado", "nao informado")
}
