/*
 * Loads and shows an app-open ad as the app comes to the foreground, gated by a launch counter
 * kept in MedPrefManager. Activity callbacks keep currentActivity pointing at the screen in front.
 * On each process ON_START the counter goes up, and once it reaches the stored threshold while the
 * splash screen is in front, an ad is loaded. Results go to the single static
 * OnShowAdCompleteListener: onAdLoaded when an ad is ready, and onShowAdComplete when the flow
 * ends with or without an ad. A loaded ad is reused for four hours and dropped once it is
 * dismissed, which also resets the counter.
 */
package com.dalrotra.mediinfo.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dalrotra.mediinfo.Medics
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.view.activity.SplashScreenActivity
import java.util.Date

class AppOpenManager(private val myApplication: Medics) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {


    companion object {
        /**
         * Shared by every instance and replaced by each set call. While it is null, every callback
         * below skips it.
         */
        var onShowAdCompleteListener: OnShowAdCompleteListener? = null

        fun setShowAdCompleteListener(listener: OnShowAdCompleteListener) {
            this.onShowAdCompleteListener = listener
        }

        private const val LOG_TAG = "AppOpenManager"
    }

    /**
     * The cached ad, plus the time it was loaded in epoch milliseconds. loadTime stays 0 until the
     * first successful load.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set only when the SDK reports the ad on screen and cleared on dismissal, so
     * showAdIfAvailable calls in between are ignored.
     */
    private var isShowingAd = false
    private var currentActivity: Activity? = null
    private var loadTime: Long = 0

    /**
     * Each new instance adds itself both as an activity callback and as a process observer, and
     * nothing here unregisters it.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /**
     * Runs each time the process moves to the foreground, including the first launch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        // Example: with a threshold appOpenAdViewCount of 3 and a stored count of 1, the count
        // becomes 2, which is below 3, so the listener is told to go on. The next start stores 3,
        // and a load is attempted.
        var addsCount: Int =
            MedPrefManager.getInstance(myApplication).getFullScreenAdsCount("appOpenAdCount")
        val appOpenViewAdsCount: Int =
            MedPrefManager.getInstance(myApplication).getIntPref("appOpenAdViewCount")
        Log.e(LOG_TAG, "appOpenViewAdsCount $appOpenViewAdsCount")
        Log.e(LOG_TAG, "AddCount $addsCount")
        addsCount += 1
        Log.e(LOG_TAG, "AddCount ++ $addsCount")
        // The new count is stored before the check, so every foreground counts even when no ad is
        // loaded.
        MedPrefManager.getInstance(myApplication).setFullScreenAdsCount(addsCount, "appOpenAdCount")
        if (addsCount >= appOpenViewAdsCount) {
            if (currentActivity != null) {
                Log.e(LOG_TAG, "Ad loading onStart of app manager")
                // Outside the splash screen nothing is loaded, and the listener is not called.
                if (currentActivity is  SplashScreenActivity){
                    loadAds(currentActivity!!)
                } else {
                    Log.e(LOG_TAG, "ignore as user is not at splash screen")
                }
            } else {
                // With no tracked activity, the listener is released at once rather than left
                // waiting.
                Log.e(LOG_TAG, "Ad loaded onStart of app manager failed")
                if (null != onShowAdCompleteListener) {
                    onShowAdCompleteListener!!.onShowAdComplete()
                }
            }
        } else {
            Log.e(LOG_TAG, "count is less")
            if (null != onShowAdCompleteListener) {
                onShowAdCompleteListener!!.onShowAdComplete()
            }
        }
    }


    /**
     * Shows the cached ad if it is fresh. Otherwise it starts a load and returns, and the
     * listener's onAdLoaded signals when a further call can show the ad.
     */
    fun showAdIfAvailable(activity: Activity) {
        if (!isShowingAd) {
            if (isAdAvailable()) {
                Log.e(LOG_TAG, "Will show ad.")
                val fullScreenContentCallback: FullScreenContentCallback = object :
                    FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                        appOpenAd = null
                        isShowingAd = false

                        // Dismissal is the only place the launch counter is reset, so the next ad
                        // again waits for the threshold.
                        MedPrefManager.getInstance(activity).clearFullScreenAdsCount("appOpenAdCount")

                        Log.e(LOG_TAG, "onAdDismissedFullScreenContent")
                        if (null != onShowAdCompleteListener) {
                            onShowAdCompleteListener!!.onShowAdComplete()
                        }
                    }

                    // The cached ad is kept on this path, so a later call within four hours of
                    // loading can try the same ad again.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e(LOG_TAG, "onAdFailedToShowFullScreenContent " + adError.message)
                        if (null != onShowAdCompleteListener) {
                            onShowAdCompleteListener!!.onShowAdComplete()
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.e(LOG_TAG, "onAdShowedFullScreenContent")
                        isShowingAd = true
                    }
                }

                // The callback is attached before show so that dismissal or failure is reported
                // through it.
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                // The ad is shown in the tracked foreground activity, which is not necessarily the
                // activity passed in.
                if (currentActivity != null && appOpenAd != null) {
                    Log.e(LOG_TAG, "Ad showing open app ad")
                    appOpenAd!!.show(currentActivity!!)
                } else {
                    Log.e(LOG_TAG, "Ad loadAds activity null or openAdRequest null")
                    if (null != onShowAdCompleteListener) {
                        onShowAdCompleteListener!!.onShowAdComplete()
                    }
                }
            } else {
                Log.e(LOG_TAG, "The app open ad is not ready yet.")
                loadAds(activity)

            }
        } else {
            Log.e(LOG_TAG, "The app open ad is already showing.")
        }
    }

    /**
     * Never shows an ad. It only reports onAdLoaded, either at once for a fresh cached ad or after
     * the SDK load succeeds.
     */
    private fun loadAds(activity: Activity) {
        Log.e(LOG_TAG, "loadedActivityName : ${activity.javaClass.simpleName}")
        if (isAdAvailable()) {
            Log.e(LOG_TAG, "Ad loadAds isAdAvailable")
            if (null != onShowAdCompleteListener) {
                onShowAdCompleteListener!!.onAdLoaded()
            }
        } else {
            val request = getAdRequest()
            if (currentActivity != null) {
                // The load uses currentActivity; the activity parameter is only logged.
                AppOpenAd.load(
                    currentActivity!!,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            Log.e(LOG_TAG, "Ad was loaded.")
                            appOpenAd = ad
                            // Starts the four-hour freshness window that isAdAvailable checks.
                            loadTime = Date().time
                            if (null != onShowAdCompleteListener) {
                                onShowAdCompleteListener!!.onAdLoaded()
                            }

                        }

                        // A failed load ends the flow through onShowAdComplete, so the caller
                        // isn't left waiting.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Log.e(LOG_TAG, "onAdFailedToLoad :  " + loadAdError.message + " ")
                            if (null != onShowAdCompleteListener) {
                                onShowAdCompleteListener!!.onShowAdComplete()
                            }
                        }
                    }
                )
            } else {
                Log.e(LOG_TAG, "Ad loadAds activity null")
                if (null != onShowAdCompleteListener) {
                    onShowAdCompleteListener!!.onShowAdComplete()
                }
            }
        }
    }

    private fun getAdRequest(): AdRequest {

        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        // Both conditions must hold, so an ad older than four hours counts as unavailable and
        // causes a new load.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Updated on both start and resume, so it holds the last activity to come forward. It is
     * cleared when that activity is destroyed.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a late destroy of an older activity from clearing a newer one.
        if (currentActivity === activity) currentActivity = null
    }


    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // With numHours 4 the limit is 14,400,000 ms. An ad loaded 3 hours ago (10,800,000 ms)
        // passes, and one loaded 5 hours ago does not.
        return dateDifference < numMilliSecondsPerHour * numHours
    }
}
