package com.jalderex.rentalsscheduler

import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import com.jalderex.core.Alfred
import com.jalderex.core.AlfredUrl
import com.jalderex.core.Client
import com.jalderex.core.Portal
import com.jalderex.core.di.NetworkModuleImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Starts Koin and Alfred as the app's start does, every base URL pointing at the stand-in. */
fun startAlfredAgainst(port: Int) {
    System.setProperty(NetworkModuleImpl.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
    val application = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    startKoin { androidContext(application) }
    loadKoinModules(module {
        listOf(
            AlfredUrl.Glossary, AlfredUrl.Aldo, AlfredUrl.UserInterest, AlfredUrl.Account,
            AlfredUrl.FirebasePublicStorage, AlfredUrl.Glue, AlfredUrl.DeleteAccount,
            AlfredUrl.FilterRules, AlfredUrl.Casio
        ).forEach { name -> single(named(name)) { "http://127.0.0.1:$port/" } }
        single(named(AlfredUrl.FilterRulesFileName)) { "filter_rules.json" }
    })
    Alfred.init(Client("secret", Portal.ZAP, "1.0"))
}

/** Runs the main looper until [done] holds (work runs on IO threads and posts back). */
fun awaitMain(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

fun httpGet(port: Int, path: String): String {
    val c = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
    return c.inputStream.bufferedReader().use { it.readText() }
}

fun newBackend(port: Int = 0): Pair<BackendServer, Int> {
    val backend = BackendServer(port)
    return backend to backend.start()
}
