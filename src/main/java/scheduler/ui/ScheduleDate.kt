package scheduler.ui

import android.content.Context
import resources2.R

data class ScheduleDate(
    val day: String,
    private val month: String,
    private val monthNumber: String,
    private val year: String,
    private val dayOfWeek: String,
    val dayOfWeekInitialFirstThreeChars: String,
    val times: List<String>
) {
    /**
     * Plain getters expose month and year, while monthNumber and dayOfWeek stay private.
     */
    fun getMonth(): String = month
    fun getYear(): String = year

    /**
     * Only dayOfWeek, day and month fill the template, so the year never appears.
     */
    fun formatFullDate(context: Context): String = context.getString(
        R.string.schedule_full_date,
        dayOfWeek,
        day,
        month
    )
}
