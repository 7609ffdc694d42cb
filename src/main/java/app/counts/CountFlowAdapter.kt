/*
 * Adapts a LongValueProvider to CountSource by returning the provider's Observable from observe.
 */
package app.counts

import app.counts.source.CountSource
import app.value.provider.LongValueProvider
import io.reactivex.Observable

internal class CountFlowAdapter(val source: LongValueProvider) : CountSource {
    override fun observe(): Observable<Long> = source.value
}
