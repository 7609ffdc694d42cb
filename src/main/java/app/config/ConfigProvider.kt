/*
 * Exposes an enabled flag and accepts EventData values keyed by string name.
 */
package app.config

import app.analytics.data.EventData

interface ConfigProvider {
    val isEnabled: Boolean
    fun setValues(values: Map<String, EventData>)
}
