package remoteconfig

import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.internal.operators.single.SingleCreate
import qa.i_2
import io.reactivex.Single
import java.util.concurrent.Executor

class FirebaseRemoteConfig(
    private val remoteConfig: com.google.firebase.remoteconfig.a_2,
    private val auth: FirebaseAuth,
    private val executor: Executor = i_2.a
): RemoteConfig() {

    /**
     * Reads the remote map live, so this can differ from the cached values until activate() runs.
     */
    override fun getConfig(): RemoteConfigValues {
        return RemoteConfigValues(readRemoteMap())
    }

    override fun observeConfig(): Single<RemoteConfigValues> {
        // The Single completes on the first callback, success or error.
        return SingleCreate { emitter ->
            fetch({ emitter.onSuccess(it) }, { emitter.onError(it) })
        }
    }

    override fun fetch(
        onSuccess: (RemoteConfigValues) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // A non-empty cache answers at once; the auth task runs only while values is still empty.
        if (values.isNotEmpty()) {
            onSuccess(RemoteConfigValues(values))
        } else {
            // Nothing cached yet: run the auth task and report through the callbacks on the executor
            auth.a()
                .g(executor, FetchCallback(this, onSuccess, onError))
                .e(executor, onError)
        }
    }

    /**
     * Clearing first stops keys dropped from the remote map from lingering in the cache.
     */
    override fun activate() {
        values.clear()
        values.putAll(readRemoteMap())
    }

    private fun readRemoteMap() = remoteConfig.b().mapValues {
        it.value.c()
    }
}
