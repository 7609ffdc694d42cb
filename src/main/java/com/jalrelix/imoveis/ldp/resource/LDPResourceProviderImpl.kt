/*
 * Resolves texts through the given Context, so they follow the app's current resources and locale.
 */
package com.jalrelix.imoveis.ldp.resource

import android.content.Context
import br.com.jalrelix.aluguel.R
import provider.ResourceProvider

/**
 * The listing detail page's texts from the app's resources.
 */
class LDPResourceProviderImpl(private val context: Context) : ResourceProvider {
    /**
     * Read anew on each call from the lbl_on_request string resource.
     */
    override fun provideDefaultValue(): String = context.getString(R.string.lbl_on_request)
}
