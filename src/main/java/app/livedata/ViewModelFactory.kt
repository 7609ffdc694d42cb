/*
 * Returns a factory that knows a single view model. create checks the requested class and builds
 * ScheduleBookingViewModel from the given Application and Injection.scheduleDomain.
 */
package app.livedata

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalderex.scheduler.Injection
import schedule.ScheduleBookingViewModel

/**
 * Builds the scheduler screens' view models with the scheduler's own Injection.
 */
@Suppress("UNCHECKED_CAST")
fun create(application: Application): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also matches a request for a supertype of ScheduleBookingViewModel. Any
        // other class throws IllegalArgumentException with its name.
        modelClass.isAssignableFrom(ScheduleBookingViewModel::class.java) ->
            ScheduleBookingViewModel(application, Injection.scheduleDomain)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
