package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent

abstract class BaseViewModel2<STATE : UiState>(application: Application) :
    AndroidViewModel(application) {

    val state: MutableLiveData<STATE> = SingleLiveEvent()

    /**
     * Mutable holder that BaseViewModelFragment disposes on every onPause.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()
}
