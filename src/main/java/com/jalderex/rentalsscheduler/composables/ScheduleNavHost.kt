/*
 * Chooses which scheduling screen to show from the view model's current state, which is observed
 * as Compose state so every new value recomposes this function and picks a new branch. Loading,
 * date selection, schedule details and the two error states each map to one screen, and any other
 * state shows nothing.
 */
package com.jalderex.rentalsscheduler.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import com.jalderex.rentalsscheduler.models.AnalyticsAction
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import resources2.R.string as StringResources
import scheduler.ui.SchedulerAction

@Composable
internal fun ScheduleNavHost(rentalsSchedulerViewModel: RentalsSchedulerViewModel, scheduleInfo: ScheduleInfo?) {
    // Holds null until the LiveData first emits, and null falls through to the empty else branch.
    val schedulerAction = rentalsSchedulerViewModel.state.observeAsState()
    when (schedulerAction.value) {
        is SchedulerAction.ShowLoading -> {
            LoadingScreen()
        }

        is SchedulerAction.GoToSelectDateScreen -> {
            // Runs during composition, so it fires each time this branch recomposes.
            rentalsSchedulerViewModel.sendAnalyticEvent(AnalyticsAction.OPEN_SCHEDULE_VISIT.value)
            SelectDate(
                dates = (schedulerAction.value as SchedulerAction.GoToSelectDateScreen).schedulerDate,
                userInfo = (schedulerAction.value as SchedulerAction.GoToSelectDateScreen).userInfo,
                scheduleInfo = scheduleInfo,
                viewModel = rentalsSchedulerViewModel
            )
        }

        is SchedulerAction.GoToSchedulerInfo -> {
            // The trailing lambda gets an id and hands it to the view model's cancel.
            ScheduleInfoScreen(
                info = (schedulerAction.value as SchedulerAction.GoToSchedulerInfo).info
            ) { id ->
                rentalsSchedulerViewModel.cancel(id)
            }
        }

        is SchedulerAction.ShowDatesError, SchedulerAction.ShowSendError -> {
            // Date-loading and sending failures share this title, and retry always reloads dates
            // with the screen's scheduleInfo, even after a send failure.
            ErrorScreen(
                title = stringResource(StringResources.schedule_unable_complete_schedule)
            ) {
                rentalsSchedulerViewModel.getDates(scheduleInfo)
            }
        }

        else -> {}
    }
}
