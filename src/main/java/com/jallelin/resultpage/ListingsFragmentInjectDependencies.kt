/*
 * Module body that registers four prebuilt objects as Koin factory definitions, one for each type
 * the result page injects. Each factory returns the same captured instance on every lookup, so no
 * new objects are created. Running it again in a new module with override replaces the earlier
 * bindings.
 */
package com.jallelin.resultpage

import org.koin.core.module.Module
import app.listing.DeduplicationHandler
import app.listing.ListingCardContent
import repository.AnalyticsListingsRepository
import repository.ListingsRepository

internal class ListingsFragmentInjectDependencies(
    private val repository: ListingsRepository<*>,
    private val navProvider: DeduplicationHandler,
    private val analyticsRepository: AnalyticsListingsRepository<*>,
    private val resProvider: ListingCardContent<*>
) : (Module) -> Unit {
    override fun invoke(part: Module) {
        part.apply {
            factory(definition = ListingsFragmentInjectDependenciesRepository(repository))
            factory(definition = ListingsFragmentInjectDependenciesNavProvider(navProvider))
            factory(definition = ListingsFragmentInjectDependenciesAnalyticsRepository(analyticsRepository))
            factory(definition = ListingsFragmentInjectDependenciesResProvider(resProvider))
        }
    }
}
