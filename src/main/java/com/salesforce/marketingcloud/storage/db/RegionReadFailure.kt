/*
 * A function object returning the message for a failed region read from the database.
 */
package com.salesforce.marketingcloud.storage.db

object RegionReadFailure : () -> String {
    override fun invoke(): String = "Unable to read region from DB"
}
