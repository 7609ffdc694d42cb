/*
 * Adapts a fetch success callback to RxJava by completing the wrapped SingleEmitter with the
 * fetched configuration values.
 */
package br.com.jalrelix.imoveis.remoteconfig

import io.reactivex.SingleEmitter
import remoteconfig.RemoteConfigValues

class FetchOnSuccess(
    private val emmiter: SingleEmitter<RemoteConfigValues>
) : (RemoteConfigValues) -> Unit {
    override fun invoke(config: RemoteConfigValues) {
        emmiter.onSuccess(config)
    }
}
