/*
 * Implements DeduplicationHandler by opening DeduplicationActivity with the given context and
 * deduplication data, and does nothing else.
 */
package app.resultpage.providers

import android.content.Context

import app.listing.DeduplicationHandler
import br.com.jalrelix.imoveis.resultpage.deduplication.DeduplicationActivity
import com.jallelin.resultpage.domain.DeduplicationData

class DeduplicationNavigation : DeduplicationHandler {
    override fun handle(context: Context, deduplicationData: DeduplicationData) {
        DeduplicationActivity.launch(context, deduplicationData)
    }
}
