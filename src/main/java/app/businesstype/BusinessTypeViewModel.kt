/*
 * Reads resource ids for a business type from the current suggestion state, giving an empty list
 * when the type is missing.
 */
package app.businesstype

import androidx.lifecycle.ViewModel

import com.jalderex.filter.businesstype.domain.BusinessType

import app.filter.source.SuggestionDataSource

class BusinessTypeViewModel(val repository: SuggestionDataSource) : ViewModel() {
    fun getResIdsFor(businessType: BusinessType): List<Int> {
        return repository.getSuggestionState().suggestions[businessType].orEmpty()
    }
}
