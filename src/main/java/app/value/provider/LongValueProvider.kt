package app.value.provider

import um.m_2

/**
 * Implementations expose their Long wrapped in m_2, read-only here.
 */
interface LongValueProvider {
    val value: m_2<Long>
}
