/*
 * Holds the shared Koin instance; getKoin throws until it is assigned.
 */
package app.koin2

import org.koin.core.Koin

object KoinHolder {
    @JvmField
    var koin: Koin? = null

    fun getKoin(): Koin = checkNotNull(koin) {
        "KoinApplication has not been started"
    }
}
