/*
 * One-off scheduler UI actions: show loading, show the cancel, date and send errors, confirm a
 * cancellation, and navigate with either the dates and user info or the schedule info.
 */
package scheduler.ui

import com.jalderex.rentalsscheduler.models.UserInfo

sealed class SchedulerAction {
    object ShowCancelError : SchedulerAction()
    object ShowLoading : SchedulerAction()
    object ScheduleCanceled : SchedulerAction()
    object ShowDatesError : SchedulerAction()
    data class GoToSelectDateScreen(val schedulerDate: List<ScheduleDate>, val userInfo: UserInfo) : SchedulerAction()
    data class GoToSchedulerInfo(val info: SendScheduleInfo) : SchedulerAction()

    object ShowSendError : SchedulerAction()
}
