/*
 * Supplies the label text shown for the current map location.
 */
package br.com.jalrelix.imoveis.npv.resources

interface AutoSuggestMapperResourceProvider {
    fun currentMapLocationLabel(): String
}
