/*
 * Groups the Compose states read when checking a tenant form: validity flags for phone, name and
 * document, plus household and pet fields.
 */
package proposal2

import androidx.compose.runtime.MutableState

class TenantValidityState(
    val isPhoneNumberValid: MutableState<Boolean>,
    val isNameValid: MutableState<Boolean>,
    val isDocumentValid: MutableState<Boolean>,
    val liveWith: MutableState<String>,
    val numberPeopleLiveWith: MutableState<String>,
    val moreInfoPet: MutableState<String>,
    val hasPet: MutableState<Boolean>,
    val shouldValidate: MutableState<Boolean>
) {
    /**
     * Only null counts as missing, so an empty string still has a value.
     */
    fun <T> hasValue(state: MutableState<T>): Boolean = state.value != null
    fun isTrue(state: MutableState<Boolean>): Boolean = state.value == true
}
