/*
 * Application class that starts the Mobile Ads SDK when the process is created, applies a fixed
 * list of test device IDs to ad requests, creates the app-open ad manager and asks Firebase
 * Messaging for the push token. The companion holds process-wide references and helpers that other
 * code reaches statically: the application, the ad manager, a notification flag, token storage and
 * analytics event logging.
 */
package com.dalrotra.mediinfo

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.dalrotra.mediinfo.ads.AppOpenManager
import com.dalrotra.mediinfo.commons.Common
import com.dalrotra.mediinfo.manager.MedPrefManager

open class Medics : Application() {

    override fun onCreate() {
        super.onCreate()

        // Set before anything else so code reached from later steps can read the companion
        // reference.
        mApplication = this
        // The empty callback ignores the initialization result, and the later steps don't wait for
        // it.
        MobileAds.initialize(
            this
        ) { }
        // Each ID from Common is added here; once the configuration below is applied, those
        // devices are served test ads.
        val testDevices: MutableList<String> = ArrayList()
        testDevices.add(Common.testDeviceId)
        testDevices.add(Common.testDeviceId2)
        testDevices.add(Common.testDeviceId3)
        testDevices.add(Common.testDeviceId4)
        testDevices.add(Common.testDeviceId5)
        testDevices.add(Common.testDeviceId6)
        testDevices.add(Common.testDeviceId7)
        testDevices.add(Common.testDeviceId8)
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDevices)
            .build()
        MobileAds.setRequestConfiguration(configuration)
        // The manager registers its own lifecycle callbacks in its constructor, so creating it is
        // enough to start tracking activities and foreground events.
        appOpenManager = AppOpenManager(this)

        getFirebaseToken(this)
    }

    companion object {
        var mApplication: Medics? = null
        private const val TAG = "Medics"
        var appOpenManager: AppOpenManager? = null
        var notificationDontAllow = false;

        /**
         * This call is asynchronous: the token is saved later in the completion callback, not when
         * this method returns. A failed task only logs a warning and leaves any stored token
         * unchanged.
         */
        fun getFirebaseToken(context: Context) {

            Firebase.messaging.token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                // Only a non-null token overwrites the stored "pushToken" preference.
                if (token != null) {
                    MedPrefManager.getInstance(context).saveStringPref("pushToken", token)
                }
                Log.e(TAG, "notifyToken---" + token)


            }
        }


        fun logCustomEvent(context: Context?, appClickName: String?, eventName: String) {
            // A null context throws here because of the non-null assertion.
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            val bundle = Bundle()
            bundle.putString("app_click", appClickName)
            mFirebaseAnalytics.logEvent(eventName, bundle)
        }

    }
}
