package br.com.jalrelix.imoveis.remoteconfig.extensions

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/**
 * Awaits the task and runs [onSuccess] once it has completed.
 * Returns null if either the task or [onSuccess] throws.
 */
suspend fun <T> Task<T>.awaitCatching(onSuccess: () -> Unit = {}): T? {
    return try {
        await().also {
            onSuccess()
        }
    } catch (e: Exception) {
        // This also catches CancellationException, so a cancelled caller gets null instead of
        // stopping.
        null
    }
}
