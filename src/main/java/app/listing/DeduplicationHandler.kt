/*
 * Contract for acting on deduplication data with an Android context supplied.
 */
package app.listing

import android.content.Context

import com.jallelin.resultpage.domain.DeduplicationData

interface DeduplicationHandler {

    fun handle(
        context: Context,
        deduplicationData: DeduplicationData,
    )
}
