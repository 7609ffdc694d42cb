/*
 * Publishes a schedule card's state through one StateFlow, based on login status and on schedules
 * fetched on the IO context for an external id. loadSchedules emits whether a schedule exists. The
 * fetched pair is kept in schedules so a later click can hand it on without another fetch.
 * onLoginSuccess fetches and emits ScheduleDataLoaded in one step, skipping the UserScheduleState
 * stage.
 */
package com.jalderex.rentalsscheduler.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jalderex.rentalsscheduler.ui.extension.launchWithCatching
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import integration.NavigationProvider
import integration.RentalsSchedulerRepository
import integration.UserPreferencesRepository
import scheduler.ui.ScheduleState

class RentalsCardViewModel constructor(
    private val schedulerRepository: RentalsSchedulerRepository,
    private val userRepository: UserPreferencesRepository,
    private val contextProvider: CoroutineContextProvider,
    private val navigationProvider: NavigationProvider
) : ViewModel() {

    private val mutableState: MutableStateFlow<ScheduleState> = MutableStateFlow(ScheduleState.Initial)
    val state: StateFlow<ScheduleState> = mutableState

    /**
     * Stays null until a fetch completes, and also when the repository returns null; hasSchedule
     * is derived from it.
     */
    private var schedules: Pair<String, String>? = null

    fun loadSchedules(externalId: String?) {
        // Reset to Empty first; a logged-in user with a null externalId is left in this state.
        mutableState.value = ScheduleState.Empty
        if (!userRepository.isLogged()) {
            // A logged-out user is left in Loading, and no fetch is started.
            mutableState.value = ScheduleState.Loading
        } else if (externalId != null) {
            // A failed fetch is reported as Error through onFailure.
            launchWithCatching(
                onFailure = { mutableState.value = ScheduleState.Error },
                coroutineContext = contextProvider.ioContext,
                block = {
                    schedules = schedulerRepository.getSchedules(externalId)
                    mutableState.value = ScheduleState.UserScheduleState(
                        hasSchedule = schedules != null
                    )
                }
            )
        }
    }

    /**
     * A logged-in user gets the known schedule handed to the button, which opens the scheduler;
     * anyone else is sent to log in first.
     */
    fun onSchedulesClicked(context: Context) {
        if (userRepository.isLogged()) {
            // schedules may still be null if no fetch has finished or the repository found
            // nothing.
            mutableState.value = ScheduleState.ScheduleDataLoaded(scheduleData = schedules)
        } else {
            navigationProvider.openLoginForResult(context)
        }
    }

    fun onLoginSuccess(externalId: String?) {
        if (externalId != null) {
            // onFailure does nothing, so a failed fetch leaves state at its previous value.
            launchWithCatching(
                onFailure = {},
                coroutineContext = contextProvider.ioContext,
                block = {
                    schedules = schedulerRepository.getSchedules(externalId)
                    mutableState.value = ScheduleState.ScheduleDataLoaded(scheduleData = schedules)
                }
            )
        }
    }
}
