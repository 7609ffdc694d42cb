/*
 * The default koin getter reads KoinHolder and throws IllegalStateException when Koin hasn't been
 * started.
 */
package app.di

import app.koin2.KoinHolder
import org.koin.core.Koin

interface KoinProvider {
    val koin: Koin
        get() = KoinHolder.koin
                ?: throw IllegalStateException("KoinApplication has not been started")
}
