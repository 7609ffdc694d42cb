/*
 * OnboardingViewModel saves the picked filter here, reads the last place title and loads the
 * matching listings count.
 */
package br.com.jalrelix.imoveis.onboardinglib

/**
 * Where onboarding keeps the filter the user picks, and how many listings it finds.
 */
interface FilterParamsRepository {
    fun saveFilters(filters: Map<String, Any>)

    fun getLastSuggestionTitle(): String

    fun resetFilters()

    suspend fun loadListingsCount(): Int
}
