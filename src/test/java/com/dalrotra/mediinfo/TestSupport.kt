package com.dalrotra.mediinfo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.Socket
import java.time.Duration

/**
 * The stub server of stubs/server on the port the app's settings name, started once with a fresh
 * copy of its data.
 */
object StubServer {
    const val PORT = 8765
    /**
     * The temp file is swapped for a directory of the same unique name.
     */
    val data: File = File.createTempFile("mediinfo-stub", "").let { it.delete(); it.mkdirs(); it }
    private var process: Process? = null

    fun start() {
        if (process?.isAlive == true) return
        // Data is copied only on the first start. A restart after stop() keeps whatever the tests
        // wrote.
        if (!data.resolve("apps.json").exists()) File("stubs/server/data").copyRecursively(data)
        // The paths are relative to the working directory, which must be the module root.
        process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$PORT", "--data", data.path)
            .redirectErrorStream(true).redirectOutput(File(data, "server.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        // 10 s of 50 ms polls. Any listener on PORT counts as up.
        val until = System.currentTimeMillis() + 10_000
        while (!isUp()) {
            check(System.currentTimeMillis() < until) { "stub server did not start" }
            Thread.sleep(50)
        }
    }

    /** Back to the shipped data, with nothing stored. */
    fun reset() {
        // Files absent from the shipped data survive the copy, hence the two deletes.
        File("stubs/server/data").copyRecursively(data, overwrite = true)
        data.resolve("devices.json").delete()
        data.resolve("feedback.json").delete()
    }

    fun editApps(edit: (String) -> String) {
        val apps = data.resolve("apps.json")
        apps.writeText(edit(apps.readText()))
    }

    fun stored(name: String): String = data.resolve(name).let { if (it.exists()) it.readText() else "" }

    fun stop() {
        process?.destroy()
        // This waits for the exit, so the port is closed when stop() returns.
        process?.waitFor()
        process = null
    }

    private fun isUp(): Boolean = try {
        Socket("localhost", PORT).close()
        true
    } catch (e: Exception) {
        false
    }
}

/** Runs the main looper, its clock moving on, and lets other threads work until the condition holds. */
fun waitFor(what: String = "condition", seconds: Int = 10, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // Moving the clock 50 ms also runs delayed posts, not only due ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // The condition is checked before the deadline, so it gets one last try after the time
        // runs out.
        check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
        // The sleep gives background threads, such as network calls, time to finish.
        Thread.sleep(20)
    }
}

/** The activity that the app asked Android to start next, created and resumed as Android would. */
fun <T : Activity> launchNext(type: Class<T>): ActivityController<T> {
    var intent: Intent? = null
    waitFor("start of ${type.simpleName}") {
        // This consumes the intent; it stays null until the app starts an activity.
        intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent != null
    }
    check(intent!!.component?.className == type.name) { "started ${intent!!.component}" }
    return Robolectric.buildActivity(type, intent).setup()
}

/** The texts a person sees on the screen, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // isShown is false when the view or any ancestor is hidden or detached.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().trim())
    else -> emptyList()
}

/** The shown view whose text is exactly this one. */
fun viewWithText(view: View, text: String): TextView? = when {
    !view.isShown -> null
    // Depth-first, so the first match in layout order wins.
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    view is TextView && view.text.toString() == text -> view
    else -> null
}
