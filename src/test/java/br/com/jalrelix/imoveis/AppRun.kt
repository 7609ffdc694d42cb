package br.com.jalrelix.imoveis

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as its host would: the stand-in backend runs, the Application that the
 * manifest names is created, and the manifest's launcher activity starts; every activity it
 * starts in turn is started too. Prints the visible texts of the screen it ends on and writes
 * them, with a screenshot, to target/app-screen.txt and target/app-screen.png.
 *
 *     mvn -B test -Dtest=AppRun
 */
@RunWith(AppHostRunner::class)
@Config(application = ZapApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    companion object {
        private val backend = BackendServer(0)

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("alfred.baseUrl", "http://127.0.0.1:${backend.start()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            stopKoin()
            backend.stop()
        }
    }

    /** The host's part: a device always has an Android id (Robolectric's settings start without one). */
    @Before
    fun setUpDevice() {
        stopKoin()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(application).nextStartedActivity
        }
        val root = activity!!.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        val screen = "${activity.javaClass.name}\n" + texts.joinToString("\n")
        println(screen)
        File("target/app-screen.txt").writeText(screen)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach { collectTexts(it, texts) }
    }
}
