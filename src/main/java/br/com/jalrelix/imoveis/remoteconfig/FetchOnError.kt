/*
 * Adapts a fetch error callback to RxJava by failing the wrapped SingleEmitter with the exception
 * it receives.
 */
package br.com.jalrelix.imoveis.remoteconfig

import io.reactivex.SingleEmitter
import remoteconfig.RemoteConfigValues

class FetchOnError(
    private val emmiter: SingleEmitter<RemoteConfigValues>
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        emmiter.onError(error)
    }
}
