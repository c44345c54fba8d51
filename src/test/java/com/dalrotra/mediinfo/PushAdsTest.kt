/*
 * Exercises the push service, the splash screen, the ad helpers and the notification permission
 * under Robolectric, with the stub server started before each test. Messages are fed straight to
 * onMessageReceived as RemoteMessage bundles. Each is checked through the one notification it
 * posts: its title, its text and the splash intent flagged isFromNotification. Splash and
 * interstitial tests set preference counters first, since the assertions are on how those counters
 * and the started activities change.
 */
package com.dalrotra.mediinfo

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.dalrotra.mediinfo.ads.AppOpenManager
import com.dalrotra.mediinfo.ads.NativeAdItem
import com.dalrotra.mediinfo.ads.OnShowAdCompleteListener
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.notification.MyFirebaseMessagingService
import com.dalrotra.mediinfo.view.activity.MainActivity
import com.dalrotra.mediinfo.view.activity.MedicineActivity
import com.dalrotra.mediinfo.view.activity.SplashScreenActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages, the splash's two paths, interstitial ads and the notification permission. */
@RunWith(RobolectricTestRunner::class)
class PushAdsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each use fetches the preference manager and notification service afresh.
     */
    private val prefs get() = MedPrefManager.getInstance(app)
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun server() = StubServer.start()

    /**
     * Every pair becomes a string in the message bundle; keys with the "gcm.n." prefix make it a
     * notification message rather than a data one.
     */
    private fun receive(vararg pairs: Pair<String, String>) {
        val bundle = Bundle().apply { pairs.forEach { (key, value) -> putString(key, value) } }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    /** The one posted notification's title, text and the activity that it opens. */
    private fun posted(): Triple<String?, String?, Intent> {
        // single() fails on zero or several notifications, which is why cancelAll runs before a
        // second message.
        val notification = shadowOf(notifications).allNotifications.single()
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertTrue(opens.getBooleanExtra("isFromNotification", false))
        return Triple(
            notification.extras.getString("android.title"),
            notification.extras.getCharSequence("android.text")?.toString(),
            opens
        )
    }

    @Test
    fun dataMessagesPostANotificationThatOpensTheSplash() {
        receive("title" to "Tip", "message" to "Drink water", "type" to "health")
        val (title, text, opens) = posted()
        // The text is the message with a space on each side, as the assertion spells out.
        assertEquals("Tip" to " Drink water ", title to text)
        assertEquals(SplashScreenActivity::class.java.name, opens.component!!.className)
        assertEquals("health", prefs.getStringPref("type"))
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first == "notification" })

        notifications.cancelAll()
        // A JSON "data" string supplies title, message and type. The extra "sent" key must not
        // stop the notification from being posted.
        receive("data" to """{"title":"Nested","message":"Inside data","type":"news"}""", "sent" to "today, 9 am")
        val (nestedTitle, nestedText) = posted()
        assertEquals(Triple("Nested", " Inside data ", "news"), Triple(nestedTitle, nestedText, prefs.getStringPref("type")))
    }

    @Test
    fun notificationMessagesPostANotificationToo() {
        receive("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "New medicines added")
        val (title, text, opens) = posted()
        // For a notification message the title is the app name, not the "Hello" that was sent.
        assertEquals("MediInfo" to " New medicines added ", title to text)
        assertEquals(SplashScreenActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun aNewTokenIsStored() {
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-9")
        assertEquals("token-9", prefs.getStringPref("pushToken"))
    }

    @Test
    fun splashWithoutAnAdWaitsAndKeepsTheNotificationsType() {
        // With these counters no app-open ad shows. The splash starts nothing at once, and
        // MainActivity follows later.
        prefs.saveIntPref("appOpenAdViewCount", 5)
        prefs.saveStringPref("type", "news")
        val fromNotification = Intent(app, SplashScreenActivity::class.java).putExtra("isFromNotification", true)
        Robolectric.buildActivity(SplashScreenActivity::class.java, fromNotification).setup()
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        launchNext(MainActivity::class.java)
        // Opened from a notification, the splash keeps the saved type; appOpenAdCount ends at 1.
        assertEquals("news", prefs.getStringPref("type"))
        assertEquals(1, prefs.getIntPref("appOpenAdCount"))

        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // A plain launch clears the type to "".
        assertEquals("", prefs.getStringPref("type"))
    }

    @Test
    fun splashShowsTheAppOpenAdThenMovesOn() {
        // With these counters the ad is shown before MainActivity, and the count is reset to 0.
        prefs.saveIntPref("appOpenAdViewCount", 2)
        prefs.saveIntPref("appOpenAdCount", 1)
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        launchNext(MainActivity::class.java)
        assertEquals(0, prefs.getIntPref("appOpenAdCount"))
    }

    @Test
    fun anAppOpenAdOlderThanFourHoursIsLoadedAfreshNotShown() {
        // Records the listener's callbacks in order, so each call's outcome can be told apart.
        val heard = mutableListOf<String>()
        AppOpenManager.setShowAdCompleteListener(object : OnShowAdCompleteListener {
            override fun onShowAdComplete() { heard += "complete" }
            override fun onAdLoaded() { heard += "loaded" }
        })
        val manager = Medics.appOpenManager!!
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.showAdIfAvailable(activity)
        waitFor("first ad") { heard == listOf("loaded") }

        val loadTime = AppOpenManager::class.java.getDeclaredField("loadTime").apply { isAccessible = true }
        // 4 × 3,600,000 ms is four hours, and the extra 1 ms puts the loaded ad just past that
        // age. The next call must load a fresh ad, a second "loaded", rather than show the stale
        // one. loadTime is private, hence reflection.
        loadTime.set(manager, java.util.Date().time - 4 * 3_600_000L - 1)
        manager.showAdIfAvailable(activity)
        waitFor("second ad") { heard.size == 2 }
        assertEquals(listOf("loaded", "loaded"), heard)

        // A fresh ad now exists, so this call shows it and the listener hears "complete".
        manager.showAdIfAvailable(activity)
        waitFor("shown") { heard.size == 3 }
        assertEquals("complete", heard.last())
    }

    @Test
    fun interstitialOnTheThresholdTapShowsThenNavigatesAndClearsTheCount() {
        // The load count and the stored count both at 3 put this tap on the threshold. The tap
        // shows the interstitial, navigates, and clears the count to 0.
        Utility.setInterstitialAdsLoadCount(3)
        prefs.saveStringPref("interstitialAd", "1")
        prefs.saveIntPref("interstitialAdCount", 3)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("Home") { main.findViewById<View>(R.id.idCvAyurveda) != null }
        main.requireViewById<View>(R.id.idCvAyurveda).performClick()
        assertEquals(0, prefs.getIntPref("interstitialAdCount"))
        val list = launchNext(MedicineActivity::class.java).get()
        assertEquals("ayurveda_medicine", list.intent.getStringExtra("medType"))
    }

    @Test
    fun nativeAdLoads() {
        val item = NativeAdItem()
        item.loadAds(app, "native")
        // Passes once loadAds has set nativeAd.
        waitFor("native ad") { item.nativeAd != null }
        assertNotNull(item.nativeAd)
    }

    @Test
    fun aDeniedNotificationPermissionIsCounted() {
        // Disabled notifications make MainActivity ask for POST_NOTIFICATIONS.
        shadowOf(notifications).setNotificationsEnabled(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("permission request") { shadowOf(main).lastRequestedPermission != null }
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The result is handed straight to the activity as a denial, with no system dialog
        // involved. One denial counts 1 and sets Medics.notificationDontAllow.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("denial counted") { prefs.getIntPref("notiDeniedCount") == 1 }
        assertTrue(Medics.notificationDontAllow)
    }
}
