/*
 * Click callback that passes the stored context and deduplication data to the handler on every
 * invocation, keeping no state of its own.
 */
package com.jallelin.resultpage.ui.compose

import android.content.Context
import app.listing.DeduplicationHandler
import com.jallelin.resultpage.domain.DeduplicationData

internal class DeduplicationClickOne(
    private val context: Context,
    private val navigationProvider: DeduplicationHandler,
    private val deduplicationData: DeduplicationData
) : Function0<Unit> {
    override fun invoke() {
        navigationProvider.handle(context, deduplicationData)
    }
}
