/*
 * Holds a LoadFilterParamsInteractor as a public property and has no other members.
 */
package instantapp

import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor

class FilterParamsHolder(val loadFilterParamsInteractor: LoadFilterParamsInteractor) {

}
