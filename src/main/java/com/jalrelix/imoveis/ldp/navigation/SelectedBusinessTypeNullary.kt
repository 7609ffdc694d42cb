package com.jalrelix.imoveis.ldp.navigation

import navigation.LDPNavigationProviderImpl

class SelectedBusinessTypeNullary(private val provider: LDPNavigationProviderImpl) :
    () -> String? {
    /**
     * Null when the interactor returns no filter params; otherwise their business type.
     */
    override fun invoke(): String? {
        return provider.filterParamsInteractor.execute()?.businessType
    }
}
