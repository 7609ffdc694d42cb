/*
 * Base for screen ViewModels: it exposes state as LiveData and keeps one CompositeDisposable,
 * which is disposed when the ViewModel is cleared.
 */
package br.com.jalrelix.imoveis.base.account.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.jalrelix.imoveis.base.account.common.AccountError
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel<T>(val value: T) : ViewModel() {

    val disposables = CompositeDisposable()
    /**
     * Created lazily on first access and already holding the constructor value, so the first
     * observer receives it at once.
     */
    val state: MutableLiveData<T> by lazy { MutableLiveData<T>().also { it.value = value } }

    fun wrapError(throwable: Throwable, callback: () -> Unit) = AccountError(throwable, callback)

    public override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
