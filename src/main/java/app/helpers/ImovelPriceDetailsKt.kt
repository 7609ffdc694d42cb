/*
 * Builds a one-line summary of an Imovel's condominium and IPTU charges, using string resources
 * from the context of a lazily injected resource provider.
 */
@file:JvmName("ImovelPriceDetailsKt")

package app.helpers

import app.inject.KoinInjector
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.domain.Imovel
import br.com.jalrelix.imoveis.mvvmlive.pdp.resources.ImovelBaseExtResourceProvider

val imovelResourceProviderLazy: Lazy<ImovelBaseExtResourceProvider> =
    KoinInjector.lazyInject(ImovelBaseExtResourceProvider::class.java)

@get:JvmName("getResourceProvider")
val imovelResourceProvider: ImovelBaseExtResourceProvider
    get() = imovelResourceProviderLazy.value

/**
 * Only positive amounts are included, joined by a spaced bullet. Both positive gives "<condo
 * label> • <IPTU label>", one gives just that label, and neither gives an empty string.
 */
fun Imovel.buildPriceDetails(): String {
    val details = ArrayList<String>()

    if (condoPrice > 0.0) {
        details.add(imovelResourceProvider.context.getString(R.string.lbl_condominium, formatCondoPrice()))
    }

    if (iptuValue > 0.0) {
        details.add(imovelResourceProvider.context.getString(R.string.lbl_iptu_valor_format, formatIptuValue()))
    }

    return details.joinToString(" \u2022 ")
}
