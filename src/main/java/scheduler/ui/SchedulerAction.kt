package scheduler.ui

import com.jalderex.rentalsscheduler.models.UserInfo

/**
 * Object cases carry no data, while data cases carry what the next step needs.
 */
sealed class SchedulerAction {
    object ShowError : SchedulerAction()
    object ShowLoading : SchedulerAction()
    object Retry : SchedulerAction()
    object Confirm : SchedulerAction()
    data class GoToSelectDateScreen(val schedulerDate: List<ScheduleDate>, val userInfo: UserInfo) : SchedulerAction()
    data class GoToSchedulerInfo(val info: SendScheduleInfo) : SchedulerAction()

    object Dismiss : SchedulerAction()
}
