/*
 * Koin definition that returns the captured ListingCardContent on every lookup; its scope and
 * parameters go unused.
 */
package com.jallelin.resultpage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.listing.ListingCardContent

internal class ListingsFragmentInjectDependenciesResProvider(
    private val resProvider: ListingCardContent<*>
) : (Scope, ParametersHolder) -> ListingCardContent<*> {
    override fun invoke(scope: Scope, it: ParametersHolder): ListingCardContent<*> = resProvider
}
