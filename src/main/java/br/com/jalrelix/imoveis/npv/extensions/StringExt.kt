/*
 * Maps "RENTAL" to "Locacao" and every other string to "Venda".
 */
package br.com.jalrelix.imoveis.npv.extensions

fun String.toLegacyBusinessType(): String {
    return if (this == "RENTAL") "Locacao" else "Venda"
}
