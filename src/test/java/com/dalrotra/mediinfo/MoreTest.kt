/*
 * Covers the More tab reached through its bottom-navigation item. It checks the visit's analytics
 * event, the disclaimer dialog, the feedback form's checks and its upload, and the about-us rows
 * and the intents they start. Before each test the stub server is started and reset, and the
 * feedback test relies on that when it expects nothing stored after a refused send. Started
 * activities are popped one per read from the shadow application's queue, so each click is
 * followed by exactly one read.
 */
package com.dalrotra.mediinfo

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.dalrotra.mediinfo.view.activity.AboutUsActivity
import com.dalrotra.mediinfo.view.activity.FeedbackActivity
import com.dalrotra.mediinfo.view.activity.MainActivity
import com.dalrotra.mediinfo.view.fragment.MoreFragment
import com.google.firebase.analytics.FirebaseAnalytics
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
import org.robolectric.shadows.ShadowToast

/** The More tab, its disclaimer, feedback and about us. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        StubServer.start()
        StubServer.reset()
    }

    private fun more(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item id is what switches the fragment in frame_layout.
        main.binding.bottomNav.selectedItemId = R.id.menu_more
        waitFor("More") { main.supportFragmentManager.findFragmentById(R.id.frame_layout) is MoreFragment }
        return main
    }

    private fun screen(activity: Activity) = visibleTexts(activity.window.decorView)

    /**
     * Walks up from the text to the nearest ancestor with a click listener. It fails with a cast
     * error at the root if none has one.
     */
    private fun clickRow(activity: Activity, text: String) {
        var row: View = viewWithText(activity.window.decorView, text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun moreShowsVersionAndDisclaimerAndLogsTheVisit() {
        val main = more()
        // The visit must be logged as morefragment_visit with app_click set to more_click.
        assertTrue(screen(main).contains("Version : 1.0.3"))
        assertTrue(FirebaseAnalytics.getInstance(app).events.any {
            it.first == "morefragment_visit" && it.second?.getString("app_click") == "more_click"
        })

        main.requireViewById<View>(R.id.llDisclaimer).performClick()
        waitFor("disclaimer") { main.supportFragmentManager.findFragmentByTag("DisclaimerDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("DisclaimerDialog") as DialogFragment
        assertEquals(listOf(app.getString(R.string.disclaimer_info), "OK"), visibleTexts(dialog.requireView()))
        viewWithText(dialog.requireView(), "OK")!!.performClick()
        waitFor("dismissal") { !dialog.isAdded }
    }

    @Test
    fun feedbackIsRefusedUntilFilledThenSent() {
        val main = more()
        main.requireViewById<View>(R.id.llFeedback).performClick()
        val feedback = launchNext(FeedbackActivity::class.java).get()
        assertEquals(listOf("Feedback", "Send Feedback"), screen(feedback))
        // Fills all three fields, submits, then waits for any toast. That is why ShadowToast.reset
        // runs between rounds, so each wait sees only the new toast.
        fun fill(name: String, email: String, message: String) {
            feedback.requireViewById<EditText>(R.id.etUSerName).setText(name)
            feedback.requireViewById<EditText>(R.id.etEmail).setText(email)
            feedback.requireViewById<EditText>(R.id.et_feedback).setText(message)
            feedback.requireViewById<View>(R.id.btn_submit).performClick()
            waitFor("answer") { ShadowToast.getLatestToast() != null }
        }
        fill("", "", "")
        assertEquals("Please fill in your name, a valid e-mail and your message", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // An e-mail without a domain suffix gets the same refusal, and nothing reaches the
        // server's feedback store.
        fill("Asha", "asha@example", "Very useful")
        assertEquals("Please fill in your name, a valid e-mail and your message", ShadowToast.getTextOfLatestToast())
        assertEquals("", StubServer.stored("feedback.json"))
        ShadowToast.reset()

        // A valid form is thanked, finishes the activity, and the stored body carries the name and
        // message.
        fill("Asha", "asha@example.com", "Very useful")
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
        val stored = StubServer.stored("feedback.json")
        // The stored text is the failure message, so a failed check shows what was sent.
        assertTrue(stored, stored.contains("\"user_name\": \"Asha\"") && stored.contains("\"message\": \"Very useful\""))
    }

    @Test
    fun aboutUsShowsTheServersTextAndAppsAndOpensThem() {
        val main = more()
        main.requireViewById<View>(R.id.llAbout).performClick()
        val about = launchNext(AboutUsActivity::class.java).get()
        waitFor("about us") { screen(about).contains("View all apps") }
        assertEquals(listOf("About Us", "MediInfo", "MediInfo explains medicines, medical tests and terms in plain words.",
            "Pill Reminder", "Never miss a dose.", "BMI Check", "Body mass index in a tap.", "View all apps",
            "Send Feedback", "Rate Us"), screen(about))

        // Each call pops the next started activity, so reads must follow the clicks in order.
        val started = { shadowOf(app).nextStartedActivity }
        // An app whose package isn't installed opens its store page.
        clickRow(about, "Pill Reminder")
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrotra.pillreminder", started().dataString)
        clickRow(about, "View all apps")
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", started().dataString)

        val bmi = "com.dalrotra.bmicheck"
        val shadowPm = shadowOf(app.packageManager)
        // Installing the package and a launcher resolve entry lets the package manager build a
        // launch intent. Clicking the row then starts that activity instead of the store page.
        shadowPm.installPackage(PackageInfo().apply { packageName = bmi })
        shadowPm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(bmi),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = bmi; name = "$bmi.Main" } }
        )
        clickRow(about, "BMI Check")
        assertEquals("$bmi.Main", started().component!!.className)

        about.requireViewById<View>(R.id.idTvSendFeedback).performClick()
        assertEquals(FeedbackActivity::class.java.name, started().component!!.className)
        about.requireViewById<View>(R.id.idTvRating).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrotra.mediinfo", started().dataString)
        // The icon shares the app through a chooser whose wrapped intent carries non-empty text.
        about.requireViewById<View>(R.id.ivIcon).performClick()
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertFalse(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT).isNullOrEmpty())
    }
}
