/*
 * Maps each filter parameter key to its string name, read through getValue.
 */
package br.com.jalrelix.imoveis.onboardinglib.enum_

enum class FilterParamsKey(private val value: String) {
    BUSINESS_TYPE_KEY("business"),
    SUGGESTION_KEY("autoCompleteSuggestionList");

    fun getValue() = value
}
