package app.counts.source

import um.m_2

interface CountSource {
    /**
     * CountFlowAdapter implements this by returning its provider's value as is.
     */
    fun observe(): m_2<Long>
}
