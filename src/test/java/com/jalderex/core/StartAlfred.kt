/*
 * Order matters here. Paper is initialised and the base-URL property is set before Koin starts.
 * The named URL bindings are loaded before Alfred.init runs, so they are in place when it resolves
 * them. startKoin fails if a Koin context is already running, so callers must stop Koin (and clear
 * the property) after each test.
 */
package com.jalderex.core

import android.provider.Settings
import com.jalderex.core.di.NetworkModuleImpl
import io.paperdb.Paper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * Starts Paper, Koin and Alfred as the app's start does, every base URL pointing at [baseUrl]
 * (the stand-in backend), with the filter-rules file the test's data holds.
 */
fun startAlfredAgainst(baseUrl: String, filterRulesFileName: String) {
    val application = RuntimeEnvironment.getApplication()
    // A device always has an Android id; Robolectric's settings start without one.
    Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    Paper.init(application)
    System.setProperty(NetworkModuleImpl.BASE_URL_PROPERTY, baseUrl)
    startKoin { androidContext(application) }
    // The app binds the base URLs (and the filter-rules file name) under AlfredUrl's names.
    loadKoinModules(module {
        // Every listed name is bound to the same URL, so each service that reads one of these
        // names calls the single local server.
        listOf(
            AlfredUrl.Glossary, AlfredUrl.Aldo, AlfredUrl.UserInterest, AlfredUrl.Account,
            AlfredUrl.FirebasePublicStorage, AlfredUrl.Glue, AlfredUrl.DeleteAccount,
            AlfredUrl.FilterRules, AlfredUrl.Casio
        ).forEach { name -> single(named(name)) { baseUrl } }
        single(named(AlfredUrl.FilterRulesFileName)) { filterRulesFileName }
    })
    Alfred.init(Client("secret", Portal.ZAP, "1.0"))
}
