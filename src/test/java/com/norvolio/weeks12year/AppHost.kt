/*
 * Test-side helpers shared by the app tests. They start the content providers, run the main looper
 * for a while, collect the texts of an activity's Compose screen and save the window as a PNG.
 */
package com.norvolio.weeks12year

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import android.view.View
import android.view.ViewGroup
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Does the host's part of starting the app under Robolectric, and reads what an activity shows.
 */
object AppHost {
    /** Creates the manifest's content providers, as Android does before the first activity. */
    fun startProviders() {
        // setupContentProvider registers each provider under the given authority and calls its
        // onCreate, where these providers do their start-up work.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.norvolio.weeks12year.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.norvolio.weeks12year.androidx-startup")
    }

    /**
     * Moves the main looper's clock forward and runs every task due in that span, one second by
     * default.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The texts on the activity's Compose screen, in layout order. */
    fun textsOf(activity: Activity): List<String> {
        // Searches the view tree depth-first and returns the first RootForTest found; a second
        // Compose view in the same window is never read.
        fun composeRoot(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
        // Pre-order: a node's own texts, of which there may be several, come before its
        // children's, and the unmerged tree keeps the texts inside buttons on separate nodes.
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: listOf()) + node.children.flatMap { texts(it) }
        val root = composeRoot(activity.window.decorView) ?: return listOf()
        return texts(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // The window must be laid out first: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored; use closes the stream even when
        // compress fails.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
