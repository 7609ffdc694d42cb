/*
 * No-argument callback whose body matches DeduplicationClickOne: each call hands the held context
 * and deduplication data to the handler.
 */
package com.jallelin.resultpage.ui.compose

import android.content.Context
import app.listing.DeduplicationHandler
import com.jallelin.resultpage.domain.DeduplicationData

internal class DeduplicationClickTwo(
    private val context: Context,
    private val navigationProvider: DeduplicationHandler,
    private val deduplicationData: DeduplicationData
) : Function0<Unit> {
    override fun invoke() {
        navigationProvider.handle(context, deduplicationData)
    }
}
