/*
 * Supplies the business type from the navigator's loaded filter params, or null when none load.
 */
package com.jalrelix.imoveis.ldp.navigation

import app.listing.navigation.ListingNavigator

class SelectedBusinessTypeNullary(private val provider: ListingNavigator) :
    () -> String? {
    override fun invoke(): String? {
        return provider.loadFilterParamsInteractor.execute()?.businessType
    }
}
