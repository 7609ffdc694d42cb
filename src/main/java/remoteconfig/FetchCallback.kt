/*
 * Waits for a successful sign-in, then activates the remote config and passes its values on.
 */
package remoteconfig

import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

/**
 * Once the anonymous sign-in succeeds, activates the remote values and hands them on; a failure
 * while reading them goes to onError.
 */
class FetchCallback(
    private val remoteConfig: RemoteConfig,
    private val onSuccess: (RemoteConfigValues) -> Unit,
    private val onError: (Exception) -> Unit
) : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        // Only activate is guarded. Its failure goes to onError and the return keeps onSuccess
        // from running, but an exception thrown by onSuccess itself is not caught here.
        try {
            remoteConfig.activate()
        } catch (e: Exception) {
            onError(e)
            return
        }
        // The values are read after activate returns.
        onSuccess(RemoteConfigValues(remoteConfig.values))
    }
}
