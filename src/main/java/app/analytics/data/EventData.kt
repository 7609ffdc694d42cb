package app.analytics.data

/**
 * One tracked event waiting to be sent: its key in the event store, when it was tracked and the
 * body that is posted.
 */
data class EventData(
    val id: String,
    val timestamp: Long,
    val payload: Map<String, Any?>
)
