/*
 * Schedule screen states: initial, loading, empty and error, plus whether the user has a schedule
 * and an optional pair of loaded data.
 */
package scheduler.ui

sealed class ScheduleState {

    object Initial : ScheduleState()

    object Empty : ScheduleState()

    object Loading : ScheduleState()

    object Error : ScheduleState()

    data class UserScheduleState(val hasSchedule: Boolean): ScheduleState()

    data class ScheduleDataLoaded(val scheduleData: Pair<String, String>?): ScheduleState()
}
