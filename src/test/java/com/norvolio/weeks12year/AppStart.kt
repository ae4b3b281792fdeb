/*
 * Runs the whole app start once as a test and reports what happens rather than asserting it. It
 * waits in real time for start-up work, rebuilds each activity the launcher started in the order
 * started, then prints and saves what the top one shows. It makes no assertions, so its value is
 * in the printed lines and the image.
 */
package com.norvolio.weeks12year

import android.app.Activity
import com.example.presentation.internal.Preferences
import com.norvolio.weeks12year.presentation.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * Starts the app as Android would (App, the content providers, the launcher activity and the
 * activities it starts), then prints the texts of the screen on top and writes it to
 * target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Frames then come as the clock moves, so an endless animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        AppHost.startProviders()
        // setup() takes the activity through create, start and resume and makes it visible, so
        // frames can be drawn.
        var top: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first start fetches the remote config (offline here, so its defaults serve) before
        // it opens the screens of a new user.
        val began = System.currentTimeMillis()
        // Polls every 100 ms, each round also advancing the looper by a second, until the flag is
        // set or 60 s pass. On time-out the run goes on with whatever was started.
        while (!Preferences.isNotifyScreenLaunched && System.currentTimeMillis() - began < 60_000) {
            Thread.sleep(100)
            AppHost.idle()
        }
        println("Remote config answered after ${System.currentTimeMillis() - began} ms")
        val stack = mutableListOf(top.javaClass.simpleName)
        // Robolectric hands the started intents back newest first; Android stacks them in order.
        val started = generateSequence { shadowOf(top).nextStartedActivity }.toList().reversed()
        for (intent in started) {
            // Each activity gets the intent that started it, so its extras arrive. Only the
            // intents started by the first activity are gathered, not those started by the ones
            // built here, and each intent must name its component.
            top = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            // Lets each activity settle before the next one is built on top.
            AppHost.idle()
            stack += top.javaClass.simpleName
        }
        println("Activities, bottom to top: " + stack.joinToString(" > "))
        println("On screen (${stack.last()}):")
        AppHost.textsOf(top).forEach { println("  $it") }
        // Lottie art loads in the background; give it time to show.
        AppHost.idle(3)
        // Resolved against the working directory the test runs in.
        val png = File("target/screen.png").absoluteFile
        AppHost.screenshot(top, png)
        println("Screen written to $png")
    }
}
