/*
 * A single mutable flag shared by the whole process. It starts false and nothing here resets it.
 */
package br.com.jalrelix.imoveis.util

/**
 * Whether the current session was opened by a deep link; read when the app-open event is sent.
 */
object AnalyticsUtil {
    @JvmStatic
    var isDeepLink: Boolean = false
}
