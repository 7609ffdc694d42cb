/*
 * Enumerates transaction types, each pairing a type key with a label.
 */
package br.com.jalrelix.imoveis.enums

enum class TransactionTypeDeepLink(val type: String, val label: String) {
    ALUGUEL("aluguel", "Locacao"),
    VENDA("venda", "venda"),
    LANCAMENTO("lancamentos", "Lancamentos");

    companion object {
        /**
         * Returns the same value as the public type property.
         */
        fun getType(type: TransactionTypeDeepLink): String {
            return type.type
        }
    }
}
