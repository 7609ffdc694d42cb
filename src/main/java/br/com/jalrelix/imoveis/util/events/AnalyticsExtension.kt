/*
 * Builds and sends analytics events for an Analytics instance. criarEventBuilder puts category,
 * action and label on a builder, then adds dimensions from app-wide state: the current UUID, the
 * user id, and the map's south-west corner and zoom. After those it adds any dimensions and
 * metrics staged on the Analytics instance, and writes debug logs. The builder it returns goes to
 * enviarEvento, which sends it through the shared tracker.
 */
package br.com.jalrelix.imoveis.util.events

import app.holders.MapState
import app.logging3.AppLog

import br.com.jalrelix.imoveis.global.ZapApplicationLegacy
import br.com.jalrelix.imoveis.util.LocationUtil
import br.com.jalrelix.imoveis.util.UUIDVendingMachine

import org.koin.android.ext.android.get

private const val ANALYTICS_CUSTOM_DIMENSION_2 = 2
private const val ANALYTICS_CUSTOM_DIMENSION_3 = 3
private const val ANALYTICS_CUSTOM_DIMENSION_4 = 4
private const val ANALYTICS_CUSTOM_DIMENSION_5 = 5
private const val ANALYTICS_CUSTOM_DIMENSION_6 = 6
private const val ANALYTICS_CUSTOM_DIMENSION_7 = 7
private const val ANALYTICS_CUSTOM_DIMENSION_8 = 8
private const val ANALYTICS_CUSTOM_DIMENSION_9 = 9
private const val ANALYTICS_CUSTOM_DIMENSION_10 = 10
private const val ANALYTICS_CUSTOM_DIMENSION_11 = 11
private const val ANALYTICS_CUSTOM_DIMENSION_12 = 12

fun Analytics.criarEventBuilder(category: String,
                                action: String,
                                label: String): r8.b_2 {
    val builder = r8.b_2()
    // Category, action and label are passed under the &ec, &ea and &el keys.
    builder.b("&ec", category)
    builder.b("&ea", action)
    builder.b("&el", label)
    // Dimension 3 is set on every event from the current UUID. If the lookup fails, the exception
    // reaches the caller's catch.
    builder.setCustomDimension(3, ZapApplicationLegacy.appContext.get<UUIDVendingMachine>().getCurrentUUID())
    // Dimension 2 is added only after EventosUtil.userId has been set; until then events carry no
    // user id.
    if (EventosUtil.userId != null) builder.setCustomDimension(2, EventosUtil.userId)
    // Dimensions 6 to 8 come from MapState.southWest and dimension 9 from MapState.zoom. They are
    // read when the builder is created, so they reflect the map at that moment.
    builder.setCustomDimension(6, LocationUtil.getLatitude(MapState.southWest))
    builder.setCustomDimension(7, LocationUtil.getLongitude(MapState.southWest))
    builder.setCustomDimension(8, LocationUtil.getLatLong(MapState.southWest))
    builder.setCustomDimension(9, LocationUtil.getAccuracy(MapState.zoom))
    // An explicit dimension 9 replaces the location accuracy
    if (dimension9 != null) {
        // The Float is turned into text, for example 2.5f becomes "2.5".
        builder.setCustomDimension(9, java.lang.String.valueOf(dimension9))
    }
    // Dimensions 10 to 12 and metrics 2 to 5 are added only when non-null. EventosUtil resets them
    // after a successful send, so each staged value applies to one event.
    if (dimension10 != null) {
        builder.setCustomDimension(10, dimension10)
    }
    if (dimension11 != null) {
        builder.setCustomDimension(11, dimension11)
    }
    if (dimension12 != null) {
        builder.setCustomDimension(12, dimension12)
    }
    custonMetric2?.let {
        builder.setCustomMetric(2, it)
    }
    custonMetric3?.let {
        builder.setCustomMetric(3, it)
    }
    custonMetric4?.let {
        builder.setCustomMetric(4, it)
    }
    custonMetric5?.let {
        builder.setCustomMetric(5, it)
    }
    // The logged location values are computed again here instead of reusing the ones set above.
    // When an override exists, dimension 9 is logged twice: once as the accuracy and once as the
    // override.
    AppLog.forest.debug("Analytics\nDimension6: %s", LocationUtil.getLatitude(MapState.southWest))
    AppLog.forest.debug("Analytics\nDimension7: %s", LocationUtil.getLongitude(MapState.southWest))
    AppLog.forest.debug("Analytics\nDimension8: %s", LocationUtil.getLatLong(MapState.southWest))
    AppLog.forest.debug("Analytics\nDimension9: %s", LocationUtil.getAccuracy(MapState.zoom))
    if (dimension9 != null) {
        AppLog.forest.debug("Analytics\nDimension9: %s", dimension9)
    }
    if (dimension10 != null) {
        AppLog.forest.debug("Analytics\nDimension10: %s", dimension10)
    }
    if (dimension11 != null) {
        AppLog.forest.debug("Analytics\nDimension11: %s", dimension11)
    }
    if (dimension12 != null) {
        AppLog.forest.debug("Analytics\nDimension12: %s", dimension12)
    }
    if (custonMetric2 != null) {
        AppLog.forest.debug("Analytics\nMetric2: %s", custonMetric2)
    }
    if (custonMetric3 != null) {
        AppLog.forest.debug("Analytics\nMetric3: %s", custonMetric3)
    }
    if (custonMetric4 != null) {
        AppLog.forest.debug("Analytics\nMetric4: %s", custonMetric4)
    }
    if (custonMetric5 != null) {
        AppLog.forest.debug("Analytics\nMetric5: %s", custonMetric5)
    }
    // The builder is returned without being sent; enviarEvento does the sending.
    return builder
}

/**
 * Does nothing when builder is null. Reading Analytics.tracker creates the shared tracker if it
 * does not exist yet.
 */
fun Analytics.enviarEvento(builder: r8.b_2?) {
    builder?.let { Analytics.tracker?.D0(it.a()) }
}
