package app.value.provider

import io.reactivex.Observable

/**
 * Implementations expose their Long wrapped in Observable, read-only here.
 */
interface LongValueProvider {
    val value: Observable<Long>
}
