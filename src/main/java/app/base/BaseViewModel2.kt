/*
 * Base AndroidViewModel holding a state stream, typed as MutableLiveData but created as
 * SingleEvent, which BaseViewModelFragment observes, plus Rx subscriptions.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel5.SingleEvent

abstract class BaseViewModel2<STATE : UiState>(application: Application) :
    AndroidViewModel(application) {

    val state: MutableLiveData<STATE> = SingleEvent()

    /**
     * Mutable holder that BaseViewModelFragment clears on every onPause.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()
}
