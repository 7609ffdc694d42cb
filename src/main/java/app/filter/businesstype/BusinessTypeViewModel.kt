/*
 * Holds an initial-selection provider and a business type LiveData for observers; nothing here
 * sets its value.
 */
package app.filter.businesstype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.selection.provider.InitialSelectionProvider
import com.jalderex.filter.businesstype.domain.BusinessType

class BusinessTypeViewModel (

    val repository: InitialSelectionProvider

): ViewModel() {

    val businessType = MutableLiveData<BusinessType>()

}
