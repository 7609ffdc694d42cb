/*
 * A schedule's date, address, id and view-info mode flag.
 */
package scheduler.ui

data class SendScheduleInfo(
    val date: String,
    val address: String,
    val isViewInfoMode: Boolean,
    val id: String
)
