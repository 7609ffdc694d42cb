/*
 * Formats campaign prices and range labels for display, using a resource provider that
 * KoinInjector resolves lazily on first access.
 */
@file:JvmName("CampaignPriceFormatterKt")

package app.helpers

import app.inject.KoinInjector
import br.com.jalrelix.imoveis.domain.Campanha
import br.com.jalrelix.imoveis.mvvmlive.pdp.resources.ImovelBaseExtResourceProvider
import br.com.jalrelix.imoveis.util.GlobalUtil

/**
 * Wrapping the provider in Lazy defers resolution until resourceProvider is first read, and the
 * same instance is reused afterwards.
 */
val resourceProviderLazy: Lazy<ImovelBaseExtResourceProvider> =
    KoinInjector.lazyInject(ImovelBaseExtResourceProvider::class.java)

val resourceProvider: ImovelBaseExtResourceProvider
    get() = resourceProviderLazy.value

    /**
     * Picks the first of sellPriceMin and priceDouble that is above 0.0. When neither is positive,
     * including negative values, it returns the on-request label.
     */
    fun Campanha.formatCampaignPrice(): String = when {
        sellPriceMin > 0.0 -> GlobalUtil.formatarValor(sellPriceMin)
        priceDouble > 0.0 -> GlobalUtil.formatarValor(priceDouble)
        else -> resourceProvider.onRequestLabel
    }


    /**
     * toLabel's value is the format pattern with formattedValue as its argument.
     */
    fun toRangeEnd(formattedValue: String?): String =
        String.format(resourceProvider.toLabel, formattedValue)
