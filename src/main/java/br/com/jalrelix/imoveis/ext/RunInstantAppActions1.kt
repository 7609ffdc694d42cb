/*
 * Singleton usable wherever a () -> Unit callback is required; invoking it runs nothing.
 */
package br.com.jalrelix.imoveis.ext

/**
 * No-op action.
 */
object RunInstantAppActions1 : () -> Unit {
    override fun invoke() {
    }
}
