/*
 * Drives the start path under Robolectric against a stub server started before each test, then
 * checks what Home and the close dialog show. The back-press test runs in two rounds. "No" must
 * dismiss the dialog and keep the activity. "Yes" is clicked under a SecurityManager that turns
 * the process exit into an ExitRefused exception, whose status is then checked. allowExit removes
 * that manager after every test.
 */
package com.dalrotra.mediinfo

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.dalrotra.mediinfo.view.activity.MainActivity
import com.dalrotra.mediinfo.view.activity.SplashScreenActivity
import com.dalrotra.mediinfo.view.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start as Android does it: Medics from the manifest, the launcher activity, the splash
 * into MainActivity with the Home tab. Run alone (the README's start command) it prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun server() = StubServer.start()

    /**
     * Fails at once if the application is not Medics or the launcher is not the splash. setup()
     * runs the splash through its start, and launchNext takes the MainActivity it starts.
     */
    private fun startApp(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Medics)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launcher.component!!.className)
        Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup()
        return launchNext(MainActivity::class.java).get()
    }

    @Test
    fun startsIntoHome() {
        val main = startApp()
        waitFor("Home") { main.supportFragmentManager.findFragmentById(R.id.frame_layout) is HomeFragment }
        // Prints everything visible, but the check only needs the expected labels to be among it.
        val texts = visibleTexts(main.window.decorView)
        println("The screen shows:\n  " + texts.joinToString("\n  "))
        assertTrue(texts.containsAll(listOf("MediInfo", "Medical Tests", "NIH Lab Tests", "Home", "More")))
    }

    @Test
    fun backAsksBeforeClosing() {
        val main = startApp()
        // First round: back opens the close dialog, and "No" must dismiss it without finishing the
        // activity.
        main.onBackPressed()
        waitFor("close dialog") { main.supportFragmentManager.findFragmentByTag("AppCloseDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("AppCloseDialog") as DialogFragment
        val texts = visibleTexts(dialog.requireView())
        assertEquals(listOf("Do you want to close the app?", "No", "Yes"), texts)
        dialog.requireView().requireViewById<android.view.View>(R.id.tvCancel).performClick()
        waitFor("dismissal") { !dialog.isAdded }
        assertFalse(main.isFinishing)

        // Installed only before "Yes", which ends the process; without it the test JVM itself
        // would exit.
        refuseExit()
        main.onBackPressed()
        waitFor("close dialog again") { main.supportFragmentManager.findFragmentByTag("AppCloseDialog") != null }
        val again = main.supportFragmentManager.findFragmentByTag("AppCloseDialog") as DialogFragment
        val exit = assertThrows(ExitRefused::class.java) {
            again.requireView().requireViewById<android.view.View>(R.id.tvInfo).performClick()
        }
        // The refused exit's status must be 0, and the activity must already be finishing by then.
        assertEquals(0, exit.status)
        assertTrue(main.isFinishing)
    }

    /**
     * A SecurityException, the type checkExit is declared to throw, carrying the refused status
     * for the assertion.
     */
    private class ExitRefused(val status: Int) : SecurityException()

    /** The app ends its process on "yes"; the test's JVM refuses that exit and reports it. */
    @Suppress("DEPRECATION", "removal")
    private fun refuseExit() = System.setSecurityManager(object : SecurityManager() {
        /**
         * Allows every other check; the default manager could deny ordinary operations and break
         * the test.
         */
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkExit(status: Int) = throw ExitRefused(status)
    })

    /**
     * Runs after every test, so a manager left by backAsksBeforeClosing can't refuse later exits.
     */
    @Suppress("DEPRECATION", "removal")
    @After
    fun allowExit() = System.setSecurityManager(null)
}
