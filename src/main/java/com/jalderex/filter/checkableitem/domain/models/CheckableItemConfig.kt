/*
 * Data for one checkable filter item, Serializable so it fits in fragment arguments; a null
 * business type means nothing is observed.
 */
package com.jalderex.filter.checkableitem.domain.models

import com.jalderex.filter.businesstype.domain.BusinessType
import java.io.Serializable

data class CheckableItemConfig(
    val orchestratorKey: String,
    val checkedValues: CheckedValues,
    val text: String,
    val subtitle: String?,
    val isChecked: Boolean,
    val textBold: String?,
    val shouldObserverBusinessType: BusinessType?
) : Serializable
