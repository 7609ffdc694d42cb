package com.jalderex.rentalsscheduler.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import com.jalderex.rentalsscheduler.models.AnalyticsAction
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.ScheduleState
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import resources2.R

@Composable
fun ScheduleNavHost(rentalsSchedulerViewModel: RentalsSchedulerViewModel, scheduleInfo: ScheduleInfo?) {
    // With no initial value this is null until the LiveData emits, so the else branch renders
    // nothing on first composition.
    val schedulerAction = rentalsSchedulerViewModel.state.observeAsState()
    when (schedulerAction.value) {
        is ScheduleState.ShowLoading -> {
            LoadingScreen()
        }

        is ScheduleState.GoToSelectDateScreen -> {
            // This call sits in the composable body, so it runs again on every recomposition while
            // this state is shown.
            rentalsSchedulerViewModel.sendAnalyticEvent(AnalyticsAction.OPEN_SCHEDULE_VISIT.screenName)
            SelectDate(
                scheduleDates = (schedulerAction.value as ScheduleState.GoToSelectDateScreen).schedulerDate,
                userInfo = (schedulerAction.value as ScheduleState.GoToSelectDateScreen).userInfo,
                scheduleInfo = scheduleInfo,
                viewModel = rentalsSchedulerViewModel
            )
        }

        is ScheduleState.GoToSchedulerInfo -> {
            ScheduleInfoScreen(
                scheduleInfoItem = (schedulerAction.value as ScheduleState.GoToSchedulerInfo).info
            ) { id ->
                rentalsSchedulerViewModel.cancel(id)
            }
        }

        is ScheduleState.Confirm, ScheduleState.Dismiss -> {
            ErrorScreen(
                errorMessage = stringResource(R.string.schedule_unable_complete_schedule)
            ) {
                // Retry reloads the dates using the same scheduleInfo this host was given.
                rentalsSchedulerViewModel.getDates(scheduleInfo)
            }
        }

        else -> {}
    }
}
