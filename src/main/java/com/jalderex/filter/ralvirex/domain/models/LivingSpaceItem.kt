/*
 * Parcelable living-space entry whose selection, unlike id and name, can be reassigned.
 */
package com.jalderex.filter.ralvirex.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LivingSpaceItem(val id: String, val name: String, var selection: Int) : Parcelable
