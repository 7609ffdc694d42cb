/*
 * The base class that tests run through the app's start. Before each test it clears process-wide
 * state that would leak between tests: Koin, the Compose main dispatcher and the snackbar queue.
 * Its launch helpers build an activity, idle the main looper, then take the next intent from the
 * shadow application's queue of started activities. Its view helpers read texts from both Android
 * views and Compose semantics, and can click Compose nodes.
 */
package br.com.jalrelix.imoveis

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import br.com.jalrelix.imoveis.splash.ui.SplashScreenActivity
import br.com.jalrelix.imoveis.ui.activities.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.coroutines.ContinuationInterceptor

/**
 * Base of the tests that run through the program's start: the stand-in backend runs for the
 * class, the Application that the manifest names is created on first use, and [startMain] goes
 * from the launcher to the main screen as a user who has seen onboarding.
 */
@RunWith(AppHostRunner::class)
@Config(application = ZapApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer(0)
            // The base URL is set once per class, before any test reads the application.
            System.setProperty("alfred.baseUrl", "http://127.0.0.1:${backend.start()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /**
     * The host's part: a device always has an Android id (Robolectric's settings start without
     * one), Compose's main-thread dispatcher, which the JVM keeps from the first test that
     * composed, runs on this test's Choreographer with nothing scheduled, and no snackbar of an
     * earlier test holds this test's first one in the queue.
     */
    @Before
    fun setUpDevice() {
        // Stops any Koin left running by an earlier test, since the Application cannot start Koin
        // while another instance is already started.
        stopKoin()
        // A fixed id, so anything derived from it is the same in every run.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The process-wide Compose main dispatcher, taken from the interceptor element of its
        // coroutine context.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val type = AndroidUiDispatcher::class.java
        type.getDeclaredField("choreographer").apply { isAccessible = true }.set(main, Choreographer.getInstance())
        // The handler is bound to the current main looper, which idle drains.
        type.getDeclaredField("handler").apply { isAccessible = true }.set(main, Handler(Looper.getMainLooper()))
        for (mark in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            type.getDeclaredField(mark).apply { isAccessible = true }.setBoolean(main, false)
        }
        // Material's snackbar queue is process-wide too, and starts empty.
        val queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val snackbars = queue.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (record in listOf("currentSnackbar", "nextSnackbar")) {
            queue.getDeclaredField(record).apply { isAccessible = true }.set(snackbars, null)
        }
    }

    @After
    fun stopApp() {
        // Koin is stopped after each test as well as before, so one test's definitions never reach
        // the next.
        stopKoin()
    }

    /**
     * A getter rather than a stored value, so each access returns the current test's Application.
     */
    val application get() = RuntimeEnvironment.getApplication()

    /**
     * Reading application first ensures the Application, and with it the Koin start, exists before
     * GlobalContext is asked.
     */
    inline fun <reified T : Any> inject(): T = application.let { GlobalContext.get().get() }

    /**
     * Runs every task on the main looper that is due now.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the launcher with [intent] and returns the class of the activity that it opens. */
    fun launch(intent: Intent): Class<*> {
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup()
        idle()
        // Reads the intent that the splash started. If it started nothing, the null fails here
        // with a NullPointerException.
        return Class.forName(shadowOf(application).nextStartedActivity.component!!.className)
    }

    /** From the launcher to the main screen, onboarding done; the activity is set up and idle. */
    fun startMain(): MainActivity {
        // Marked done before the launcher runs so that the splash forwards to the main screen
        // instead of onboarding.
        inject<app.onboarding.OnboardingState>().markOnboardingDone()
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup()
        idle()
        val intent = shadowOf(application).nextStartedActivity
        // Built from the splash's forwarded intent, so any extras or data the splash set reach
        // MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return main
    }

    /** Starts the activity that was started last, as [type], set up and idle. */
    fun <A : Activity> startNext(type: Class<A>): A {
        // Takes one intent off the shadow's queue, so the next call sees the intent after it.
        val intent = shadowOf(application).nextStartedActivity
        // If the intent is for another activity, fails with a message naming the class that was
        // actually started.
        require(intent.component!!.className == type.name) { "started ${intent.component!!.className}" }
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The visible texts of [view]'s tree, Compose's included. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collectTexts(view, it) }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A view is skipped along with everything under it unless isShown is true, which requires
        // the view and all its ancestors to be visible.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        // A Compose host view is also walked through its unmerged semantics tree, so each Text
        // node is read on its own.
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        // A node's Text property is a list, and each entry in it becomes a separate text.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }

    /** Every node of every Compose root in [view]'s tree. */
    fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> allNodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** [node] and all the nodes under it. */
    fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    /** Clicks [node], or the nearest node above it that takes clicks, then idles. */
    fun click(node: SemanticsNode) {
        // Climbs from the node through its parents to the first one with an OnClick action, and
        // throws NoSuchElementException if none has one.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idles so that the click's effects have run before the caller inspects the screen.
        idle()
    }
}
