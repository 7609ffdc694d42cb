/*
 * Supplies a fixed list of three LivingSpaceItem entries, for bedrooms, bathrooms and
 * parkingSpaces. Each has a Portuguese label and 0 as its third argument, and a new list is built
 * on every call.
 */
package app.ralvirex

import com.jalderex.filter.ralvirex.domain.models.LivingSpaceItem

class DefaultLivingSpaceSource : LivingSpaceSource {
    override fun getItems() = listOf(
        LivingSpaceItem(
            "bedrooms",
            "Quarto(s)",
            0
        ),
        LivingSpaceItem(
            "bathrooms",
            "Banheiro(s)",
            0
        ),
        LivingSpaceItem(
            "parkingSpaces",
            "Vaga(s)",
            0
        )
    )
}
