/*
 * Lists nearby-place categories, each pairing a hidden type key with a display label.
 */
package br.com.jalrelix.imoveis.enums

enum class PlaceTypes(private val type: String, val label: String) {
    ESCOLA("school", "Escola"),
    METRO("subway_station", "Metro"),
    SHOPPING("shopping_mall", "Shopping"),
    PARQUE("park", "Parque");

    companion object {
        fun getAll(): Array<PlaceTypes> {
            // A fresh array each call.
            return arrayOf(ESCOLA, METRO, SHOPPING, PARQUE)
        }
    }
}
