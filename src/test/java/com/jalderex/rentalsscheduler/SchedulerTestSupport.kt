/*
 * Shared helpers for the scheduler tests: they start the app's core against a local port, run the
 * main looper until a condition holds, and read the backend over plain HTTP.
 */
package com.jalderex.rentalsscheduler

import com.jalderex.core.startAlfredAgainst
import android.os.Looper
import backend.BackendServer
import com.jalderex.core.Alfred
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Starts Koin and Alfred as the app's start does, every base URL pointing at the stand-in. */
fun startAlfredAgainst(port: Int) = startAlfredAgainst("http://127.0.0.1:$port/", "filter_rules.json")

/** Runs the main looper until [done] holds (work runs on IO threads and posts back). */
fun awaitMain(what: String, done: () -> Boolean) {
    // A ten-second limit from now. Each pass idles the main looper, checks done, then sleeps 20 ms
    // so work on other threads can post back.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

fun httpGet(port: Int, path: String): String {
    // A plain GET on localhost. The body is read whole and the reader is closed by use; an error
    // status makes inputStream throw.
    val c = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
    return c.inputStream.bufferedReader().use { it.readText() }
}

fun newBackend(port: Int = 0): Pair<BackendServer, Int> {
    val backend = BackendServer(port)
    // Returns the server paired with start()'s result, which the other tests use as the port in
    // the base URL.
    return backend to backend.start()
}
