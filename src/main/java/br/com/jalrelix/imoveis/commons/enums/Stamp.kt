/*
 * Stamps pair a value string equal to the constant's name with a Portuguese display text; NONE has
 * empty text.
 */
package br.com.jalrelix.imoveis.commons.enums

enum class Stamp(val value: String, val text: String) {
    PREMIUM("PREMIUM", "destaque"),
    SUPER_PREMIUM("SUPER_PREMIUM", "super destaque"),
    BUILT("BUILT", "pronto"),
    UNDER_CONSTRUCTION("UNDER_CONSTRUCTION", "em obras"),
    PLAN_ONLY("PLAN_ONLY", "na planta"),
    NONE("NONE", "");
}
