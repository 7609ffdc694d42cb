package app.livedata

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoin

/**
 * A factory that takes each view model from the application's Koin modules.
 */
fun create(application: Application): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        application.getKoin().get(modelClass.kotlin)
}
