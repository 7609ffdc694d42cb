/*
 * Schedules reminders by a Long id, with a separate init that takes a Context.
 */
package proposal

import android.content.Context

interface ReminderScheduler {
    fun init(context: Context)

    fun schedule(
        id: Long,
        context: Context
    )
}
