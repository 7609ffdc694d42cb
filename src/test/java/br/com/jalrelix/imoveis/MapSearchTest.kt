/*
 * Runs map search on a fake Google Map: MapRenderer builds java.lang.reflect.Proxy objects for the
 * SDK's delegate interfaces and answers their calls itself. It records markers, polygons and
 * listeners, keeps a camera, and maps screen pixels to positions at a fixed scale. A camera move
 * updates the camera and then calls the camera-idle listener on the main looper, which is what
 * makes the app search again. MapSearchTest opens the map fragment from the main screen, hands it
 * the renderer's GoogleMap through onMapReady, waits for markers and compares the listing requests
 * the backend received.
 */
package br.com.jalrelix.imoveis

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.jalrelix.aluguel.R
import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment
import br.com.jalrelix.imoveis.mvvmlive.pdp.PdpActivity
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.VisibleRegion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Google Maps' renderer on this device. Play services can't load it under Robolectric, so this
 * stands behind the served SDK's own GoogleMap, CameraUpdateFactory and BitmapDescriptorFactory:
 * it keeps what the app puts on the map and, as the renderer does, reports the camera idle after
 * each move. The visible region is a square of [span] degrees around the camera's target.
 */
class MapRenderer(private val span: Double = 0.2) {
    /**
     * Markers and their delegates are appended in step, so the same index means the same marker in
     * both lists.
     */
    val markers = mutableListOf<MarkerOptions>()
    val polygons = mutableListOf<PolygonOptions>()
    private val markerDelegates = mutableListOf<Any>()
    /**
     * Keyed by the setter's method name, for example "setOnMarkerClickListener", as the app
     * registered it.
     */
    private val listeners = mutableMapOf<String, Any>()
    /**
     * The camera starts at 0,0 with zoom 10 until the app moves it.
     */
    var camera = CameraPosition(LatLng(0.0, 0.0), 10f, 0f, 0f)
    /** What the screen shows: the bounds a move fitted, else the square around the target. */
    private var fitted: LatLngBounds? = null
    /**
     * With span 0.2 and the target at -23.5,-46.6, the square runs from -23.6,-46.7 to
     * -23.4,-46.5.
     */
    val visible: LatLngBounds
        get() = fitted ?: LatLngBounds(
            LatLng(camera.target.latitude - span / 2, camera.target.longitude - span / 2),
            LatLng(camera.target.latitude + span / 2, camera.target.longitude + span / 2)
        )

    /**
     * Every call the app makes on this GoogleMap reaches mapCall with the delegate method and its
     * arguments.
     */
    val map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { m, a -> mapCall(m, a) } as IGoogleMapDelegate)

    /**
     * Both factories get a proxy in their static zza field. The camera factory wraps the method
     * name with its arguments, which moveCamera unwraps later; the bitmap factory wraps the method
     * name, so every icon is non-null. The fields are static, so the newest renderer serves the
     * whole process.
     */
    init {
        set(CameraUpdateFactory::class.java, proxy(ICameraUpdateFactoryDelegate::class.java) { m, a -> ObjectWrapper.wrap(m.name to a.toList()) })
        set(BitmapDescriptorFactory::class.java, proxy(BitmapDescriptorFactory::class.java.getDeclaredField("zza").type) { m, _ -> ObjectWrapper.wrap(m.name) })
    }

    /**
     * A null receiver because the field is static; isAccessible is set first since the field is
     * not public.
     */
    private fun set(factory: Class<*>, delegate: Any) =
        factory.getDeclaredField("zza").apply { isAccessible = true }.set(null, delegate)

    /** A tap on the marker at [index], as the renderer hands it to the app's click listener. */
    fun tapMarker(index: Int) = call(listeners.getValue("setOnMarkerClickListener"), markerDelegates[index])

    /** Screen point to map position: 1 px = 0.0001 degree from the camera's target. */
    fun position(x: Int, y: Int) = LatLng(camera.target.latitude - y * 1e-4, camera.target.longitude + x * 1e-4)

    /** Map position to screen point, the other way. */
    fun point(at: LatLng) = Point(Math.round((at.longitude - camera.target.longitude) / 1e-4).toInt(), Math.round((camera.target.latitude - at.latitude) / 1e-4).toInt())

    /**
     * Any method not matched below returns a default value for its return type.
     */
    private fun mapCall(m: Method, a: Array<Any?>): Any? = when {
        m.name == "addMarker" -> {
            markers += a[0] as MarkerOptions
            // The first marker gets id "m0", the fourth "m3"; dropping the "m" gives its index
            // into markerDelegates.
            val id = "m${markers.size - 1}"
            // The marker delegate returns the id from every String method, and for zzC whether its
            // argument is this same delegate object.
            proxy(m.returnType) { mm, aa -> if (mm.returnType == String::class.java) id else if (mm.name == "zzC") aa[0] === markerDelegates[id.drop(1).toInt()] else default(mm) }
                .also { markerDelegates += it }
        }
        m.name == "addPolygon" -> { polygons += a[0] as PolygonOptions; default(m) }
        // Clears the three lists together, so indices and ids stay aligned for markers added
        // afterwards.
        m.name == "clear" -> { markers.clear(); markerDelegates.clear(); polygons.clear(); null }
        // A null argument leaves any listener set earlier in place.
        m.name.startsWith("setOn") -> { a[0]?.let { listeners[m.name] = it }; null }
        m.name == "getCameraPosition" -> camera
        // getVisibleRegion lists corners in the order near-left (southwest), near-right (southwest
        // latitude, northeast longitude), far-left (northeast latitude, southwest longitude),
        // far-right (northeast), then the bounds.
        m.name == "getProjection" -> proxy(m.returnType) { mm, aa ->
            when (mm.name) {
                "fromScreenLocation" -> ObjectWrapper.unwrap<Point>(aa[0] as IObjectWrapper).let { position(it.x, it.y) }
                "toScreenLocation" -> ObjectWrapper.wrap(point(aa[0] as LatLng))
                "getVisibleRegion" -> visible.let { VisibleRegion(it.southwest, LatLng(it.southwest.latitude, it.northeast.longitude), LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it) }
                else -> default(mm)
            }
        }
        m.name == "moveCamera" || m.name.startsWith("animateCamera") -> {
            // The update is the name-and-arguments pair the camera factory proxy wrapped.
            val (kind, args) = ObjectWrapper.unwrap<Pair<*, *>>(a[0] as IObjectWrapper)
            args as List<*>
            // fitted is set only when the first argument is bounds and cleared otherwise, so
            // visible falls back to the square after a plain move.
            fitted = args.firstOrNull() as? LatLngBounds
            // newLatLngZoom takes target and zoom; newLatLngBounds centres on the bounds and keeps
            // the zoom; any other kind leaves the camera as it was.
            camera = when (kind) {
                "newLatLngZoom" -> CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f)
                "newLatLngBounds" -> CameraPosition(fitted!!.center, camera.zoom, 0f, 0f)
                else -> camera
            }
            // Posted rather than run inline, so the callbacks come after the app's call returns; a
            // test sees them only after it idles the main looper.
            Handler(Looper.getMainLooper()).post {
                // Callback arguments after the update, as animateCamera passes them, are called
                // too.
                a.drop(1).filterIsInstance<android.os.IInterface>().forEach { call(it) }
                listeners["setOnCameraIdleListener"]?.let { call(it) }
            }
            null
        }
        else -> default(m)
    }

    /** Calls a renderer-side listener: its zzb is onFinish / onCameraIdle / onMarkerClick. */
    private fun call(listener: Any, vararg args: Any?) {
        // Walks the class and its superclasses and gathers their interfaces, where the zzb method
        // is declared.
        val types = generateSequence<Class<*>>(listener.javaClass) { it.superclass }.flatMap { it.interfaces.asSequence() }
        // Picked by name and argument count; first() throws when no such method exists.
        val method = types.flatMap { it.methods.asSequence() }.first { it.name == "zzb" && it.parameterCount == args.size }
        method.isAccessible = true
        method.invoke(listener, *args)
    }

    /**
     * Primitives get zero or false; interfaces other than IObjectWrapper get a proxy answering
     * with defaults in turn; any other type gets null.
     */
    private fun default(m: Method): Any? = when (m.returnType) {
        Boolean::class.javaPrimitiveType -> false
        Int::class.javaPrimitiveType -> 0
        Float::class.javaPrimitiveType -> 0f
        Double::class.javaPrimitiveType -> 0.0
        Long::class.javaPrimitiveType -> 0L
        else -> if (m.returnType.isInterface && m.returnType != IObjectWrapper::class.java) proxy(m.returnType) { mm, _ -> default(mm) } else null
    }

    /**
     * equals, hashCode and toString are answered by identity, so proxies act correctly in lists
     * and maps; a call without arguments hands answer an empty array.
     */
    private fun proxy(type: Class<*>, answer: (Method, Array<Any?>) -> Any?): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, a ->
            when (m.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === a!![0]
                "toString" -> type.simpleName
                else -> answer(m, a ?: emptyArray())
            }
        }
}

/** Search on the map and by drawing an area, through the app's start. */
class MapSearchTest : AppTest() {

    /**
     * Kept only so a timeout can report the search view model's error.
     */
    private var lastMap: MapFragment? = null

    /**
     * onMapReady gets the renderer's map directly; the idle() after it lets the first camera move
     * and its idle callback run.
     */
    private fun openMap(renderer: MapRenderer): MapFragment {
        val main = startMain()
        shadowOf(main).clickMenuItem(R.id.menu_map)
        idle()
        val fragment = main.supportFragmentManager.findFragmentByTag("TAG_MAPA_FRAGMENT") as MapFragment
        lastMap = fragment
        fragment.onMapReady(renderer.map)
        idle()
        return fragment
    }

    /**
     * The timeout is turned into a message with the camera target, the search error and every
     * request, for diagnosis.
     */
    private fun waitForMarkers(renderer: MapRenderer) = try {
        waitUntil { renderer.markers.isNotEmpty() }
    } catch (timeout: AssertionError) {
        throw AssertionError("no markers at ${renderer.camera.target}; search error ${lastMap?.listingSearchViewModel?.error?.value}; requests: ${backend.requests()}")
    }

    /**
     * Only GET requests for /v2/listings count as listing searches.
     */
    private fun listingSearches() = backend.requests().filter { it.startsWith("GET /v2/listings?") }

    @Test
    fun openingTheMapSearchesTheFilterAndMarksEachListingWithItsPrice() {
        val renderer = MapRenderer()
        openMap(renderer)
        waitForMarkers(renderer)

        val search = listingSearches().last()
        assertTrue(search, search.contains("viewport="))
        // A marker's title starts with its listing's legacy id; listings at one point share a
        // cluster marker, which has no title.
        val ids = renderer.markers.filter { it.snippet != "cluster" }.map { it.title!!.substringBefore("|") }
        // Every titled marker must carry an id of the form 250000 plus two digits.
        assertTrue(ids.toString(), ids.isNotEmpty() && ids.all { it.matches(Regex("250000\\d\\d")) })
        assertTrue(renderer.markers.all { it.icon != null })
    }

    @Test
    fun aMarkerOpensItsCardAndTheCardTheListing() {
        val renderer = MapRenderer()
        val fragment = openMap(renderer)
        waitForMarkers(renderer)

        // The first marker that is not a cluster, so it has a title and a single listing.
        val marker = renderer.markers.indexOfFirst { it.snippet != "cluster" }
        renderer.tapMarker(marker)
        idle()
        val card = fragment.binding!!.miniFichaContainer
        assertEquals(View.VISIBLE, card.visibility)
        val list = card.getChildAt(0) as RecyclerView
        // Layout makes the card's list bind its first row before the click.
        list.measure(0, 0); list.layout(0, 0, 1080, 600)
        list.getChildAt(0).performClick()
        val legacyId = renderer.markers[marker].title!!.substringBefore("|")
        // For legacy id 25000001, removePrefix gives 000001 and the expected listing id is
        // 2500000001.
        assertEquals("2500" + legacyId.removePrefix("25"), startNext(PdpActivity::class.java).intent.getStringExtra("ID_LISTING_V4"))
    }

    @Test
    fun aDrawnAreaBecomesTheSearchArea() {
        val renderer = MapRenderer()
        val fragment = openMap(renderer)
        waitForMarkers(renderer)
        val before = listingSearches().size

        // After this click, touches on the draw area container are taken as the drawn area.
        fragment.searchBinding!!.primaryFab.performClick()
        val area = fragment.binding!!.drawAreaContainer
        // The stroke closes on its start; its points after ACTION_DOWN are the four corners ending
        // at 0,0, which is the polygon the app must draw.
        val stroke = listOf(Point(0, 0), Point(200, 0), Point(200, 200), Point(0, 200), Point(0, 0))
        val drawn = stroke.drop(1).map { renderer.position(it.x, it.y) }
        // Event times go up by 1 ms from one shared down time, so the events form one gesture.
        val now = SystemClock.uptimeMillis()
        stroke.forEachIndexed { i, p ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; stroke.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            area.dispatchTouchEvent(MotionEvent.obtain(now, now + i, action, p.x.toFloat(), p.y.toFloat(), 0))
        }
        idle()

        // The map polygon and the fragment's point list both equal the drawn positions, and
        // polygon mode is on.
        assertEquals(drawn, renderer.polygons.single().points)
        assertTrue(fragment.polygonActive)
        assertEquals(drawn, fragment.latLngList)
        // The camera fits the drawn area, and the search that follows asks for that area.
        val drawnArea = LatLngBounds.builder().apply { drawn.forEach { include(it) } }.build()
        // Ordered northeast longitude, northeast latitude, southwest longitude, southwest
        // latitude, the order viewport() returns.
        val expected = listOf(drawnArea.northeast.longitude, drawnArea.northeast.latitude, drawnArea.southwest.longitude, drawnArea.southwest.latitude).map { round(it) }
        waitUntil { listingSearches().drop(before).any { viewport(it) == expected } }
    }

    /**
     * Four decimals, so -46.580000001 and -46.58 compare equal.
     */
    private fun round(value: Double) = Math.round(value * 1e4) / 1e4

    /** The viewport a listings search asked for, "neLon,neLat|swLon,swLat", to 4 decimals. */
    private fun viewport(search: String): List<Double>? =
        android.net.Uri.parse("http://h" + search.substringAfter(" ")).getQueryParameter("viewport")
            ?.split("|", ",")?.map { round(it.toDouble()) }
}
