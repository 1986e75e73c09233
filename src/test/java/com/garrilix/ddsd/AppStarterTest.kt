/*
 * Clicks each bottom-bar tab, lets queued work run in real time, and renders the whole window into
 * a fixed 1080x1920 bitmap. The server URL is set in the system property during construction, so
 * it exists before the activity is built. A recursive fragment search then checks that the
 * sound-type pager received three pages.
 */
package com.garrilix.ddsd

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.garrilix.ddsd.ui.fragment.ToolSoundTypeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** The host's part of a start: the stand-in server, MainActivity launched as Android does, a PNG per tab in target/screens/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStarterTest {
    private val server = StandInServer()

    init {
        // Runs after the server field is initialised, so start() supplies the port before any test
        // builds the activity.
        System.setProperty("app.server.url", "http://127.0.0.1:${server.start()}/")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() drives create, start and resume, which the RESUMED check below relies on.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val bar = activity.findViewById<ViewGroup>(R.id.bottomBar)
        assertEquals(4, bar.childCount)
        File("target/screens").mkdirs()
        for (tab in 0 until 4) {
            bar.getChildAt(tab).performClick()
            // Three seconds of wall-clock time per tab lets responses from background threads post
            // back to the main looper before the capture.
            settle(3000)
            shot(activity.window.decorView, File("target/screens/tab$tab.png"))
        }
        val soundType = findFragment(activity.supportFragmentManager.fragments, ToolSoundTypeFragment::class.java)
        assertEquals(3, soundType!!.mDatabind.vpNews.adapter!!.itemCount)
        controller.pause().stop().destroy()
    }

    /**
     * Depth first: checks each fragment, then searches its child fragments, and returns the first
     * instance found, or null if none matches.
     */
    private fun <T : Fragment> findFragment(list: List<Fragment>, type: Class<T>): T? {
        for (f in list) {
            if (type.isInstance(f)) return type.cast(f)
            findFragment(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper by 50 ms of virtual time, then sleeps 20 ms of real
            // time so background threads can post results. The loop ends on the wall clock only.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun shot(root: View, file: File) {
        // Measuring and laying out at exact sizes gives every capture the same 1080x1920 frame,
        // whatever display Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For PNG the quality value 100 is ignored, since the format is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
