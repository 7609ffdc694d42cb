/*
 * Lead channel choices that LeadClickedMapper turns into a tracked lead type and intent.
 */
package br.com.jalrelix.imoveis.npv.analytics.enums

enum class LeadTypeOption {
    PHONE,
    EMAIL,
    CHAT,
    WHATSAPP
}
