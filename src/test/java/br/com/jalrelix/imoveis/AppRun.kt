/*
 * A single test that follows the launch chain from the launcher intent. Each intent's activity is
 * built and set up, the main looper is idled, and the next started intent is taken until none is
 * left. The last activity's visible texts and a drawing of its window are then saved.
 */
package br.com.jalrelix.imoveis

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun : AppTest() {

    @Test
    fun run() {
        // The loop follows started intents, and nextStartedActivity returns null once nothing new
        // has been started.
        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // The class comes from the intent's explicit component, so an intent without one
            // throws here.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // setup runs create, start, resume and visible, so the activity's own start-up code,
            // including any startActivity call, runs before idle.
            activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            idle()
            intent = shadowOf(application).nextStartedActivity
        }
        val root = activity!!.window.decorView
        val texts = texts(root)
        val screen = "${activity.javaClass.name}\n" + texts.joinToString("\n")
        println(screen)
        File("target/app-screen.txt").writeText(screen)
        // Both sizes are at least 1, because createBitmap rejects a width or height of zero, which
        // a window can have before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 does not change the output.
        File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
