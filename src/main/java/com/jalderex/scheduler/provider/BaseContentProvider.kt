/*
 * Gives subclasses a ContentProvider whose data operations do nothing: queries, inserts and
 * getType return null, while updates and deletes report zero rows. Before the framework attaches
 * it, attachInfo checks that the manifest authority equals the package name, a dot and the
 * provider name passed in by the subclass.
 */
package com.jalderex.scheduler.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri

abstract class BaseContentProvider(private val providerName: String): ContentProvider() {

    override fun attachInfo(context: Context?, info: ProviderInfo?) {

        if (info != null) {
            // For example, package com.example with provider name SchedulerInitProvider requires
            // authority com.example.SchedulerInitProvider. A null context skips this check.
            if (context != null && ("${context.packageName}.$providerName") != info.authority) {
                throw IllegalStateException("Incorrect provider authority in manifest.")
            }
        }

        // A null ProviderInfo bypasses the authority check above and is rejected here instead.
        if (info == null) {
            throw NullPointerException("$providerName: ProviderInfo cannot be null.")
        }
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null
}
