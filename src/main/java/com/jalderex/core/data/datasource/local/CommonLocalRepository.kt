/*
 * Keeps a client identifier in SharedPreferences, creating it from the device's Android ID the
 * first time it is read.
 */
package com.jalderex.core.data.datasource.local

import android.content.Context
import android.content.SharedPreferences
import com.jalderex.core.data.datasource.local.cuid.AndroidIdProviderImpl
import com.jalderex.core.data.datasource.local.cuid.Cuid

class CommonLocalRepository(private val sharedPreferences: SharedPreferences,
                            private val context: Context) {

    /**
     * Reads never return null: a missing value calls generateCUID, whose assignment goes through
     * the setter below, so later reads return the saved value.
     */
    var cuid: String
        get() = sharedPreferences.getString(PREF_CUID, null) ?: generateCUID()
        set(cuid) {
            val editor = sharedPreferences.edit()
            editor.putString(PREF_CUID, cuid)
            editor.apply()
        }

    private fun generateCUID(): String {
        cuid = Cuid(AndroidIdProviderImpl(context)).createCuid()
        return cuid
    }

    companion object {
        private const val PREF_CUID = "PREF_CUID"
    }
}
