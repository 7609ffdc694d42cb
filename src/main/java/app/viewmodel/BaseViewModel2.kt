/*
 * ViewModel base that holds a coroutine context provider and a LiveData of the subclass's STATE
 * type.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalderex.filter.CoroutineContextProvider

abstract class BaseViewModel2<STATE>(
    val contextProvider: CoroutineContextProvider,
) : ViewModel() {
    val state = MutableLiveData<STATE>()
}
