/*
 * Adapts Firebase Remote Config to the RemoteConfig contract: fetch answers from the cached values
 * map when it has entries, otherwise signs in anonymously first, and activate refreshes that cache
 * from Firebase.
 */
package remoteconfig

import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.Single
import java.util.concurrent.Executor

class FirebaseRemoteConfig(
    private val remoteConfig: FirebaseRemoteConfig,
    private val auth: FirebaseAuth,
    private val executor: Executor = TaskExecutors.MAIN_THREAD
): RemoteConfig() {

    /**
     * Rebuilt from Firebase on every access, so it can differ from the cached map until activate
     * runs.
     */
    override val config: RemoteConfigValues
        get() = RemoteConfigValues(readRemoteMap())

    override fun observeConfig(): Single<RemoteConfigValues> {
        // Bridges the callback-based fetch into a Single that completes with values or an error.
        return SingleCreate { emitter ->
            fetch({ emitter.onSuccess(it) }, { emitter.onError(it) })
        }
    }

    override fun fetch(
        onSuccess: (RemoteConfigValues) -> Unit,
        onError: (Exception) -> Unit
    ) {
        if (values.isNotEmpty()) {
            onSuccess(RemoteConfigValues(values))
        } else {
            // Nothing cached yet: run the auth task and report through the callbacks on the executor
            auth.signInAnonymously()
                .addOnSuccessListener(executor, FetchCallback(this, onSuccess, onError))
                .addOnFailureListener(executor, onError)
        }
    }

    override fun activate() {
        // Clearing first drops keys Firebase no longer returns instead of keeping stale entries.
        values.clear()
        values.putAll(readRemoteMap())
    }

    private fun readRemoteMap() = remoteConfig.all.mapValues {
        it.value.asString()
    }
}
