package app.filter.businesstype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalderex.filter.businesstype.domain.BusinessType
import qh.BusinessTypeRepository

class BusinessTypeViewModel (

    val repository: BusinessTypeRepository

): ViewModel() {

    /**
     * Starts with no value until the business type is posted or set.
     */
    val businessType = MutableLiveData<BusinessType>()

}
