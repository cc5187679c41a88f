/*
 * Runs LaunchApp through JUnitCore, prints every failure trace and exits with 0 on success and 1
 * otherwise. LaunchApp starts the stub server and MainActivity, lets the first screen settle,
 * prints every text in the semantics tree, and saves a PNG screenshot of the window.
 */
package com.teltara.partnerapp

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/** Not a test (no *Test name): the README's start command runs main() in a forked JVM. It starts
 *  the stub server, launches MainActivity under Robolectric, prints the texts on the first
 *  screen and writes a screenshot to target/screenshots/start.png. */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Native graphics mode is what lets PixelCopy draw real pixels into the bitmap.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        // Idle, then a pause, then idle again, so replies that arrive after the first idle are
        // also drawn.
        rule.waitForIdle()
        Thread.sleep(1500)
        rule.waitForIdle()
        // Walks the semantics tree level by level from each root until a level has no children,
        // then collects every node's text.
        val texts = rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        println("Stub server: ${server.server.baseUrl}")
        println("First screen shows:")
        texts.forEach { println("  $it") }
        val window = rule.activity.window
        val view = window.decorView
        // Sizes are kept at least 1, since a zero-sized bitmap cannot be created before layout.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The copy completes on the main looper, so it is idled before the bitmap is written.
        PixelCopy.request(window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        // The screenshot folder is created if it is missing.
        val out = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }
}
