package app.config

import app.event.EventData

interface ConfigProvider {
    val isEnabled: Boolean
    fun setValues(values: Map<String, EventData>)
}
