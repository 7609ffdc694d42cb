/*
 * Reads the current-map-location label from Android string resources through the held Context, so
 * the text follows the resource configuration.
 */
package br.com.jalrelix.imoveis.npv.resources

import android.content.Context

import br.com.jalrelix.aluguel.R

class AutoSuggestMapperResourceProviderImpl(
    val context: Context
) : AutoSuggestMapperResourceProvider {

    override fun currentMapLocationLabel(): String {
        return context.getString(R.string.lbl_current_map_location)
    }
}
