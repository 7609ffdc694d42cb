/*
 * Exposes a mutable LiveData that carries BusinessTypeEvent values to its observers.
 */
package app.filter3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BusinessTypeViewModel : ViewModel() {
    val events = MutableLiveData<BusinessTypeEvent>()
}
