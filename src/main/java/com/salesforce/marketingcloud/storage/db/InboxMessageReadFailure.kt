/*
 * A function object returning the message for a failed local InboxMessage read.
 */
package com.salesforce.marketingcloud.storage.db

object InboxMessageReadFailure : () -> String {
    override fun invoke(): String {
        return "Failed to read InboxMessage from our local storage."
    }
    }
