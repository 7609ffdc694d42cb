/*
 * Single-method callback taking an ImovelBase, handed to SimilarPropertiesAdapter's row click
 * listener.
 */
package app.ui.adapters

import br.com.jalrelix.imoveis.domain.ImovelBase

interface PropertyClickListener {
    fun onPropertyClick(property: ImovelBase)
}
