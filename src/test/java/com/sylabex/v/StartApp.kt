/*
 * Runs the app against the stub and leaves a picture and the visible texts of its first screen. It
 * launches MainActivity and drives the main looper until the tab layout shows or 30 seconds pass,
 * then gives about two seconds more for late content. It then draws every window into one bitmap
 * the size of the activity and writes it to target/start.png. Native graphics mode lets the
 * drawing produce real pixels.
 */
package com.sylabex.v

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.stub.ApiStub
import com.sylabex.v.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): not a test, surefire's default includes leave it out.
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // Set before the activity exists, so the app uses the stub from its first request.
        AppConfig.devBaseUrl = ApiStub.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Splash, guest login and the main tabs: run the main looper while the network answers.
        val end = System.currentTimeMillis() + 30_000
        // Stops at the time limit without failing, so a slow start still yields a picture.
        while (System.currentTimeMillis() < end &&
            activity.findViewById<View>(R.id.tab_layout)?.isShown != true
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Real sleeps let network threads deliver answers between looper runs.
            Thread.sleep(50)
        }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The activity, then each dialog window centred over it
        for (root in WindowManagerGlobal.getInstance().windowViews) {
            println("== window ${root.javaClass.simpleName}")
            printTexts(root)
            canvas.save()
            // Centres a smaller window. At 360dp and xhdpi the screen is 720 px wide, so a 600 px
            // dialog is shifted right by 60.
            canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        val file = File("target/start.png").absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture $file")
    }

    private fun printTexts(view: View) {
        // Only what is on the screen: not hidden, not scrolled or paged away
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        // Walks the tree depth-first, so texts print in view-tree order.
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
