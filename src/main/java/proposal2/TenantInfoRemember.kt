/*
 * Holds the Compose state behind each tenant form field, so composables reading it share and
 * update the same values.
 */
package proposal2

import androidx.compose.runtime.MutableState

data class TenantInfoRemember(
    val name: MutableState<String>,
    val phoneNumber: MutableState<String>,
    val document: MutableState<String>,
    val moreInfo: MutableState<String>,
    val moreInfoPet: MutableState<String>,
    val hasPet: MutableState<Boolean>,
    val liveWith: MutableState<String>,
    val numberPeopleLiveWith: MutableState<String>,
)
