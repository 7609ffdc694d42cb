/*
 * Supplies the device's Settings.Secure ANDROID_ID, read through the context's content resolver on
 * each access.
 */
package com.jalderex.core.data.datasource.local.cuid

import android.content.Context
import android.provider.Settings

class AndroidIdProviderImpl(private val context: Context) : AndroidIdProvider {
    override val androidId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
