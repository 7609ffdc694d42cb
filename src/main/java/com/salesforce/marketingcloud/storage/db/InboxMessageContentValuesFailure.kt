/*
 * A function object returning the message for failing to build an InboxMessage's ContentValues
 * during an update.
 */
package com.salesforce.marketingcloud.storage.db

object InboxMessageContentValuesFailure : () -> String {

    override fun invoke(): String {
        return "Unable to create ContentValues for InboxMessage.  Update failed"
    }
}
