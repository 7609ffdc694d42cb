/*
 * Contract for initializing Qualtrics, reporting a boolean outcome through a callback.
 */
package survey

import android.content.Context

interface QualtricsInitializer {
    fun initialize(context: Context, onResult: (Boolean) -> Unit)
}
