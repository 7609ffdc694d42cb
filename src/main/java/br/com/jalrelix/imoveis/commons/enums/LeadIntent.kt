/*
 * Lead intents, each holding a private label that only the enum itself can read.
 */
package br.com.jalrelix.imoveis.commons.enums

enum class LeadIntent(private val value: String) {
    WHATSAPP("WHATSAPP APPOINTMENT REQUEST"),
    DEFAULT("ANSWERS REQUEST")
}
