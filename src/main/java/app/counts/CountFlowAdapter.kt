package app.counts

import app.counts.source.CountSource
import app.value.provider.LongValueProvider
import um.m_2

internal class CountFlowAdapter(val source: LongValueProvider) : CountSource {
    /**
     * Returns whatever getValue gives, with no mapping or caching here.
     */
    override fun observe(): m_2<Long> = source.getValue()
}
