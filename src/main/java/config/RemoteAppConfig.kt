/*
 * Exposes one remote config number as an RxJava stream for the in-app update check.
 */
package config

import app.value.provider.LongValueProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Observable

/**
 * The lowest app version code that remote config still accepts; the in-app update starts the
 * immediate flow while the installed version code is at or below it.
 */
class RemoteAppConfig(private val remoteConfig: FirebaseRemoteConfig) : LongValueProvider {

    /**
     * fromCallable reads on subscribe, so each subscriber gets the value current at that moment. A
     * key missing from remote config reads as 0.
     */
    override val value: Observable<Long>
        get() = Observable.fromCallable { remoteConfig.getLong(MIN_VERSION_CODE) }

    private companion object {
        const val MIN_VERSION_CODE = "android_min_version_code"
    }
}
