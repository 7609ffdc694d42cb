/*
 * Throwable whose description comes from the JSON key "error_description"; its message stays null.
 */
package com.jalderex.core.domain.entity.account

import com.google.gson.annotations.SerializedName

class AccountError(@SerializedName("error_description") val description: String) : Throwable()
