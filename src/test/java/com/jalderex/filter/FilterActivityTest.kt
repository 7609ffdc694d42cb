/*
 * Drives FilterActivity with fake selectors delivered through an EventTracker bound in Koin. The
 * tracker's getEvents returns the selectors, and its track appends each map it receives to
 * tracked. The test clicks the apply menu item, then checks the one merged map, that the activity
 * is finishing, and the OK result. startWith starts Koin for each test and tearDown stops it.
 */
package com.jalderex.filter

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import br.com.jalrelix.imoveis.filter.view.FilterActivity
import filters.FilterSelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.R
import tracking2.EventTracker

@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {

    /** A selector shown as a plain view, with fixed values until cleared. */
    private class ValueSelector(context: Context, private var values: Map<String, Any?>?) :
        View(context), FilterSelector {
        /**
         * Set by clear so a test can see whether the activity cleared this selector; values
         * becomes null at the same time.
         */
        var cleared = false
        override fun values() = values
        override fun clear() {
            cleared = true
            values = null
        }
    }

    /**
     * Filled by the fake tracker, one map per track call.
     */
    private val tracked = mutableListOf<Map<String, Any>>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun startWith(vararg selectors: FilterSelector): FilterActivity {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<EventTracker> {
                    object : EventTracker {
                        override fun track(event: Map<String, Any>) {
                            tracked += event
                        }
                        override fun getEvents() = selectors.toList()
                    }
                }
            })
        }
        // setup() takes the activity through create, start and resume, so its options menu exists
        // before the click.
        return Robolectric.buildActivity(FilterActivity::class.java).setup().get()
    }

    @Test
    fun applyFromTheMenuTracksTheMergedValuesAndFinishesWithOk() {
        val context = RuntimeEnvironment.getApplication()
        val activity = startWith(
            ValueSelector(context, mapOf("business" to "RENTAL", "listingType" to "USED")),
            ValueSelector(context, mapOf("bedrooms" to 2, "suites" to null)),
            ValueSelector(context, mapOf("priceMin" to 1000, "listingType" to "DEVELOPMENT")),
            ValueSelector(context, null)
        )
        shadowOf(Looper.getMainLooper()).idle()

        shadowOf(activity).clickMenuItem(R.id.menu_apply_filter)

        // Trace: the maps merge in order, so the first selector's listingType USED is replaced by
        // DEVELOPMENT from the third. The suites entry with a null value is dropped, and the
        // selector with a null map adds nothing. The result is a single tracked map.
        assertEquals(
            listOf(mapOf("business" to "RENTAL", "listingType" to "DEVELOPMENT", "bedrooms" to 2, "priceMin" to 1000)),
            tracked
        )
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
