/*
 * Drives the app against the local stub HTTP server and checks what it then shows and stores.
 * Before each test the stub is started if needed and its data put back. A test may rewrite
 * apps.json, then starts MainActivity and uses waitFor to run the main looper until a dialog or a
 * preference shows the background request has finished. The last test calls ApiRepo directly and
 * swaps the stub for an in-process HttpServer on the same port, which answers each path with a
 * fixed status code or a broken gzip body.
 */
package com.dalrotra.mediinfo

import android.content.Intent
import android.view.View
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.core.HttpStatus
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.repository.ApiRepo
import com.dalrotra.mediinfo.view.activity.MainActivity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

/** Version check, device registration and ApiRepo's error paths against the back ends. */
@RunWith(RobolectricTestRunner::class)
class ServerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so each read calls MedPrefManager.getInstance again.
     */
    private val prefs get() = MedPrefManager.getInstance(app)

    @Before
    fun server() {
        // start returns at once while the process is alive, so the stub's data files outlive a
        // test, and reset is needed to undo edits and stored devices.
        StubServer.start()
        StubServer.reset()
    }

    /**
     * String.replace quietly changes nothing if the exact text is absent; for example,
     * serverVersion("4", "1") turns current_version "3" into "4" and is_force_update "0" into "1".
     * The fullscreen_ad_count of 2 is what the assertion on interstitialAdsLoadCount checks.
     */
    private fun serverVersion(current: String, forced: String) = StubServer.editApps {
        it.replace("\"current_version\": \"3\"", "\"current_version\": \"$current\"")
            .replace("\"is_force_update\": \"0\"", "\"is_force_update\": \"$forced\"")
            .replace("\"fullscreen_ad_count\": \"3\"", "\"fullscreen_ad_count\": \"2\"")
    }

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * takeIf makes a dismissed dialog read as null, the same as no dialog at all.
     */
    private fun updateDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun newerVersionOffersUpdateAndSavesSettings() {
        serverVersion("4", "0")
        val main = startMain()
        waitFor("update dialog") { updateDialog() != null }
        val dialog = updateDialog()!!
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("A new version of MediInfo is available."))
        assertEquals("stub", prefs.getStringPref("source"))
        assertEquals("1", prefs.getStringPref("bannerAd"))
        assertEquals(3, prefs.getIntPref("appOpenAdViewCount"))
        assertEquals(2, Utility.interstitialAdsLoadCount)
        assertEquals(View.VISIBLE, main.binding.adContainerView.visibility)

        dialog.findViewById<View>(R.id.tvUpdate)!!.performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrotra.mediinfo", store.dataString)
        dialog.findViewById<View>(R.id.ivCancel)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun forcedUpdateCannotBeClosed() {
        serverVersion("4", "1")
        startMain()
        waitFor("update dialog") { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ivCancel)!!.visibility)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun sameVersionOffersNothing() {
        startMain()
        // No dialog appears here, so the saved source is the sign that the version response was
        // handled.
        waitFor("version check") { prefs.getStringPref("source") == "stub" }
        assertEquals(null, updateDialog())

        StubServer.editApps {
            // Dropping the trailing comma keeps the JSON valid. The new source lets the second
            // wait tell this response from the first one.
            it.replace("\"current_version\": \"3\",", "").replace("\"source\": \"stub\"", "\"source\": \"no-version\"")
        }
        startMain()
        waitFor("version check without a version") { prefs.getStringPref("source") == "no-version" }
        assertEquals(null, updateDialog())
    }

    @Test
    fun deviceIsRegisteredAndReRegisteredWhenItsTokenChanges() {
        startMain()
        waitFor("registration") { prefs.getBooleanPreference("deviceAdd") }
        // devices.json is written by the stub when the app registers the device.
        val device = StubServer.stored("devices.json")
        for (field in listOf("\"os\": \"Android\"", "\"model_name\": \"robolectric robolectric\"",
                "\"os_version\": \"15\"", "\"app_version\": \"1.0.3\"", "\"app_version_code\": \"3\"")) {
            assertTrue(device, device.contains(field))
        }

        // The stored token now differs from old_push_token, so the next start sends the device
        // again.
        prefs.saveStringPref("pushToken", "token-2")
        startMain()
        waitFor("new token sent") { prefs.getStringPref("old_push_token") == "token-2" }
        assertTrue(StubServer.stored("devices.json").contains("\"push_token\": \"token-2\""))
    }

    @Test
    fun apiRepoReportsErrors() = runBlocking {
        val repo = ApiRepo.getInstance()
        // stop waits for the process to end, which leaves the port free for the refused call below
        // and for the in-process server.
        StubServer.stop()
        try {
            val down = repo.getAboutUsApi(app, Utility.APPID)
            assertEquals(HttpStatus.ERROR, down.status)
            assertTrue(down.message!!.isNotEmpty())

            // Keyed by the last path segment, so a request to a path ending in GetAboutUs gets
            // 403. Any other segment makes getValue throw.
            val codes = mapOf("GetAboutUs" to 403, "versionCheckAPI" to 500, "device_info" to 204, "List" to 403)
            var truncated = false
            val other = HttpServer.create(InetSocketAddress("localhost", StubServer.PORT), 0)
            other.createContext("/") { exchange ->
                if (truncated) {
                    // A gzip body cut off inside its header: the reading fails with no message.
                    exchange.responseHeaders.add("Content-Encoding", "gzip")
                    exchange.sendResponseHeaders(200, 1)
                    exchange.responseBody.write(0x1f)
                } else {
                    // A length of -1 sends the status with no body.
                    exchange.sendResponseHeaders(codes.getValue(exchange.requestURI.path.substringAfterLast('/')), -1)
                }
                exchange.close()
            }
            other.start()
            try {
                assertEquals("403 Forbidden Error", repo.getAboutUsApi(app, Utility.APPID).message)
                assertEquals("", repo.checkVersionApi(app, Utility.APPID).message)
                assertEquals("No Content", repo.addDeviceInfoApi(app, "1", "Android", "m", "15", "t", "1.0.3", "3").message)
                assertEquals("403 Forbidden Error", repo.getMedicalTestApi(app).message)
                assertEquals("403 Forbidden Error", repo.getAyurvedaApi(app).message)

                // The handler reads this flag on its own thread for every later request.
                truncated = true
                val lists = listOf(repo.getAyurvedaApi(app), repo.getDrugInfoApi(app), repo.getHerbalMedsApi(app),
                    repo.getHomeoMedsApi(app))
                assertEquals(List(4) { HttpStatus.ERROR }, lists.map { it.status })
            } finally {
                // stop(0) frees the port at once, and the outer finally starts the stub again for
                // the next test.
                other.stop(0)
            }
        } finally {
            StubServer.start()
        }
    }
}
