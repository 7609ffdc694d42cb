/*
 * Supplies a stream of Long counts as an RxJava Observable.
 */
package app.counts.source

import io.reactivex.Observable

interface CountSource {
    fun observe(): Observable<Long>
}
