/*
 * Drives the rental visit scheduling screen by running repository calls on
 * contextProvider.ioContext and publishing the outcome as SchedulerAction values through
 * mutableState, which observers read as state. getDates, cancel and onSendSchedulerClicked each
 * post ShowLoading, call the repository, then post a result action, and pass launchWithCatching a
 * lambda that posts their own error action. Analytics events carry accountId and propertyId as
 * they stand, which are empty strings unless a caller sets them first.
 */
package com.jalderex.rentalsscheduler.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalderex.rentalsscheduler.models.AnalyticsAction
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import com.jalderex.rentalsscheduler.models.ValidationError
import com.jalderex.rentalsscheduler.ui.extension.launchWithCatching
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import integration.AnalyticsRepository
import integration.NavigationProvider
import integration.RentalsSchedulerRepository
import integration.UserPreferencesRepository
import scheduler.ui.SchedulerAction

internal class RentalsSchedulerViewModel(
    private val rentalsSchedulerRepository: RentalsSchedulerRepository,
    val navigationProvider: NavigationProvider,
    private val contextProvider: CoroutineContextProvider,
    private val analytics: AnalyticsRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Updated with postValue because the work runs on contextProvider.ioContext. Values posted in
     * quick succession can collapse, so observers may miss ShowLoading and see only the final
     * action.
     */
    val mutableState = MutableLiveData<SchedulerAction>()
    val state: LiveData<SchedulerAction> = mutableState

    var accountId: String = ""
    var propertyId: String = ""

    /**
     * A null scheduleInfo does nothing, so no loading or error action is posted.
     */
    fun getDates(scheduleInfo: ScheduleInfo?) {
        scheduleInfo?.let {
            launchWithCatching(
                { mutableState.postValue(SchedulerAction.ShowDatesError) },
                {
                    mutableState.postValue(SchedulerAction.ShowLoading)
                    // The listing and advertiser ids come from the non-null scheduleInfo bound to
                    // it.
                    val result = rentalsSchedulerRepository.getDates(it.listingId, it.advertiserId)
                    mutableState.postValue(
                        SchedulerAction.GoToSelectDateScreen(
                            result,
                            userPreferencesRepository.getUserInfo()
                        )
                    )
                },
                contextProvider.ioContext
            )
        }
    }

    /**
     * The error lambda is empty, so a failed analytics call posts nothing to state. Errors
     * defaults to null when there is nothing to report.
     */
    fun sendAnalyticEvent(action: String, errors: List<ValidationError>? = null) {
        launchWithCatching(
            {},
            { analytics.sendEvent(accountId, propertyId, action, errors) },
            contextProvider.ioContext
        )
    }

    /**
     * On success this posts ScheduleCanceled. If the cancel fails, it posts ShowCancelError
     * instead.
     */
    fun cancel(id: String) {
        launchWithCatching(
            { mutableState.postValue(SchedulerAction.ShowCancelError) },
            {
                mutableState.postValue(SchedulerAction.ShowLoading)
                rentalsSchedulerRepository.cancelSchedule(id)
                mutableState.postValue(SchedulerAction.ScheduleCanceled)
            },
            contextProvider.ioContext
        )
    }

    fun onSendSchedulerClicked(
        isCpfValid: Boolean,
        isPhoneValid: Boolean,
        scheduleInfo: ScheduleInfo,
        userInfo: UserInfo
    ) {
        launchWithCatching(
            { mutableState.postValue(SchedulerAction.ShowSendError) },
            {
                // Example: isCpfValid false and isPhoneValid true gives [CPF_VALIDATION]. Both
                // true gives null, and both false gives both errors, CPF first.
                val errors = if (isCpfValid && isPhoneValid) {
                    null
                } else {
                    ArrayList<ValidationError>().apply {
                        if (!isCpfValid) add(ValidationError.CPF_VALIDATION)
                        if (!isPhoneValid) add(ValidationError.PHONE_VALIDATION)
                    }
                }
                // The event is sent before the validity check, so rejected attempts are still
                // recorded along with their errors.
                sendAnalyticEvent(AnalyticsAction.SEND_VISIT_SCHEDULE.value, errors)

                // Validation failures are only reported to analytics; nothing is sent.
                if (!isCpfValid || !isPhoneValid) return@launchWithCatching

                mutableState.postValue(SchedulerAction.ShowLoading)

                // If sendScheduler throws, the lines after it are skipped, so neither
                // GoToSchedulerInfo nor saveUserInfo happens.
                val result = rentalsSchedulerRepository.sendScheduler(scheduleInfo, userInfo)
                mutableState.postValue((SchedulerAction.GoToSchedulerInfo(result)))
                // The user info is stored only after a successful send and after the result has
                // been posted.
                userPreferencesRepository.saveUserInfo(userInfo)
            },
            contextProvider.ioContext
        )
    }
}
