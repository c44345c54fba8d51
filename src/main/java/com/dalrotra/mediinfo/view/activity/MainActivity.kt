/*
 * Hosts the main screen: a bottom navigation that swaps between home and more fragments, an
 * optional adaptive banner ad, an exit confirmation on back press, and two background network
 * calls. On create, it reads cached ad flags from MedPrefManager, shows the banner only when
 * "bannerAd" is "1", asks for notification permission and calls the version-check API. A
 * successful version response rewrites the ad preferences, can show an update dialog, and then
 * rebuilds the banner. Each resume schedules a delayed read of the stored push token and,
 * depending on the "deviceAdd" flag and the last sent token, registers the device; pause cancels
 * that pending read.
 */
package com.dalrotra.mediinfo.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.mediinfo.Medics
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.commons.CommonDialog
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.commons.gone
import com.dalrotra.mediinfo.commons.isNetworkAvailable
import com.dalrotra.mediinfo.commons.visible
import com.dalrotra.mediinfo.core.HttpStatus
import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.databinding.ActivityMainBinding
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.view.fragment.HomeFragment
import com.dalrotra.mediinfo.view.fragment.MoreFragment
import com.dalrotra.mediinfo.view.model.DeviceInfoModel
import com.dalrotra.mediinfo.view.model.VersionCheckResModel
import com.dalrotra.mediinfo.viewModels.CommonViewModel
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import kotlin.system.exitProcess

/**
 * Implements CommonDialog.CommonInfoHandler so the exit dialog reports the yes or no answer back
 * through handleInfoResponse.
 */
class MainActivity : AppCompatActivity(), CommonDialog.CommonInfoHandler{
    lateinit var binding: ActivityMainBinding
    private val TAG="MainActivity"
    /**
     * Created on the first back press from a top-level fragment and cleared when the user answers
     * no, so the next back press builds a fresh dialog.
     */
    private var appCloseDialog : CommonDialog? = null
    private var versionName : String? = ""
    /**
     * Installed version code, compared against current_version from the version-check API; stays 0
     * until onCreate reads package info.
     */
    private var currentVersionCode = 0
    /**
     * Current banner; replaced after a successful version check and paused, resumed and destroyed
     * with the activity lifecycle.
     */
    private var adView: AdView? = null
    /**
     * Holds the cached "bannerAd" preference; only the exact string "1" turns the banner on.
     */
    private var isBannerAds: String? = null
    private var isInterstitialAds: String? = null
    /**
     * Filled from the "pushToken" preference inside the delayed task in updateToken and sent by
     * callAddDeviceInfoApi; empty until that task has run.
     */
    private var notifyToken: String = ""
    /**
     * Token last sent successfully, stored as "old_push_token"; a mismatch with notifyToken
     * triggers re-registration.
     */
    private var oldPushToken: String? = ""
    private var isAlreadyAddDevice: Boolean = false
    /**
     * Main-thread handler for the delayed token read; onPause clears all of its callbacks.
     */
    private val tokenHandler = Handler(Looper.getMainLooper())
    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so both API
     * calls share one CommonViewModel instance.
     */
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Each selection loads a new fragment instance; the listener returns true for every item,
        // including unknown ids, so the tapped item is always shown as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> {
                    Utility.loadFragment(HomeFragment(),this@MainActivity,"dashboard_fragment")
                    true
                }
                R.id.menu_more -> {
                    Utility.loadFragment(MoreFragment(),this@MainActivity,"more_fragment")

                    true
                }
                else -> true
            }
        }
        // Setting the selected id fires the listener above, which loads HomeFragment as the first
        // screen.
        binding.bottomNav.selectedItemId=R.id.menu_home

        isBannerAds= MedPrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds = MedPrefManager.getInstance(this).getStringPref("interstitialAd")
        if (isBannerAds == "1") {
                binding.adContainerView.visible()
                adView = Utility.setAdaptiveBannerAd(binding.adContainerView, this)
                // Hides the container when loading fails so no empty space remains, and shows it
                // again once an ad arrives.
                adView?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        binding.adContainerView.gone()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        binding.adContainerView.visible()
                    }
                }
            } else {
                binding.adContainerView.gone()
            }
        // Both !! assertions throw NullPointerException if Utility returns null, ending onCreate
        // before the permission check and the version call.
        val aDeviceId = Utility.getAndroidDeviceId(this)!!
        Log.e(TAG, "AndroidDeviceId--$aDeviceId")
        val packageInfo = Utility.getPackageInfo(this)
        currentVersionCode = packageInfo!!.versionCode
        versionName = packageInfo.versionName
        // Starts with the plain request; the rationale path is entered only from the denial
        // callback in checkNotificationPermission.
        checkNotificationPermission(false)
        callUpdateAppApi()
    }
    /**
     * Back from HomeFragment or MoreFragment asks for confirmation instead of leaving; any other
     * fragment in frame_layout, or none, falls back to the default behaviour.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment is HomeFragment) {
            showAppCloseDialog(getString(R.string.close_app_info))
        } else if(fragment is MoreFragment){
            showAppCloseDialog(getString(R.string.close_app_info))
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Reuses the existing dialog while the field is set, and the isVisible check avoids a second
     * show call while it is already on screen; a null message throws at strMsg!!.
     */
    private fun showAppCloseDialog(strMsg: String?) {
        if (appCloseDialog == null) {
            appCloseDialog = CommonDialog(
                    "",
                    strMsg!!,
                    getString(R.string.yes),
                    getString(R.string.no)
                )
            appCloseDialog?.setResponseHandler(this)
        }
        if (!appCloseDialog!!.isVisible) {
            appCloseDialog!!.show(supportFragmentManager, "AppCloseDialog")
        }
    }
    /**
     * Yes finishes this activity and every activity below it in the task, then exits the process
     * with status 0; no dismisses and drops the dialog so it is rebuilt next time.
     */
    override fun handleInfoResponse(response: Boolean) {
        if (response) {
            finish()
            finishAffinity()
            exitProcess(0)
        } else {
            if (appCloseDialog != null) {
                appCloseDialog!!.dismiss()
                appCloseDialog = null
            }
        }
    }
    /**
     * Returns silently when offline; otherwise observes the LiveData from checkVersion with this
     * activity as owner, so updates stop once it is destroyed.
     */
    private fun callUpdateAppApi() {
        if (!isNetworkAvailable(this)) {
            return
        }
        val data = commonViewModel.checkVersion(this,Utility.APPID)
        data.observe(this) { itData: Resource<VersionCheckResModel> ->
            when (itData.status) {
                HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                    Log.e(TAG, "CheckVersionApi ERROR: " + itData.message)
                }
                HttpStatus.SUCCESS -> {
                    val response = itData.data
                    if (response != null) {
                        // Proceeds only on a success flag of "1", compared ignoring case, and a
                        // non-empty list; only the first entry is read.
                        if (response.success.equals("1", ignoreCase = true)) {
                            val list = response.data
                            if (list.size > 0) {
                                val iVersion = list[0].current_version
                                Log.e("Version---", "Version---$iVersion")
                                val updateText = list[0].update_text
                                val isForceUpdate = list[0].is_force_update
                                val bannerAd = list[0].banner_ad
                                val interstitialAd = list[0].full_screen_ad
                                val nativeAd = list[0].native_ad
                                val appOpenAdViewCount = list[0].appopen_ad_count
                                val interstitialAdCount = list[0].fullscreen_ad_count
                                val nativeAdCount = list[0].native_ad_count
                                val source = list[0].source
                                // Source and count fields are stored only when present and
                                // non-empty; the counts go through toInt, which throws
                                // NumberFormatException on non-numeric text.
                                if (source != null && source.isNotEmpty()) {
                                    MedPrefManager.getInstance(this).saveStringPref("source", source)
                                }
                                if (appOpenAdViewCount != null && appOpenAdViewCount.isNotEmpty()) {
                                    MedPrefManager.getInstance(this).saveIntPref("appOpenAdViewCount",appOpenAdViewCount.toInt())
                                }
                                if (interstitialAdCount != null && interstitialAdCount.isNotEmpty()){
                                    Utility.setInterstitialAdsLoadCount(interstitialAdCount.toInt())
                                }
                                // Falls back to "5" when nativeAdCount is missing or empty, so a
                                // value is stored after every successful check that reaches this
                                // point.
                                if (nativeAdCount != null && nativeAdCount.isNotEmpty()) {
                                    MedPrefManager.getInstance(this).saveStringPref("nativeAdCount", nativeAdCount)
                                } else {
                                    MedPrefManager.getInstance(this).saveStringPref("nativeAdCount","5")
                                }
                                // The three ad flags are saved as received, even when null or
                                // empty, overwriting the values read in onCreate.
                                MedPrefManager.getInstance(this).saveStringPref(
                                    "bannerAd",
                                    bannerAd
                                )
                                MedPrefManager.getInstance(this).saveStringPref(
                                    "interstitialAd",
                                    interstitialAd
                                )
                                MedPrefManager.getInstance(this).saveStringPref(
                                    "nativeAd",
                                    nativeAd
                                )
                                // Example: with current_version "42" and installed versionCode 40,
                                // 42 > 40 so the update dialog shows; "40" or "0" shows nothing.
                                // isForceUpdate is passed as text through toString.
                                if (iVersion != null && iVersion.isNotEmpty()) {
                                    val versionCode = iVersion.toInt()
                                    if (versionCode != 0 && versionCode > currentVersionCode) {
                                        Utility.showAppUpdateDialog(
                                            this,
                                            updateText,
                                            isForceUpdate.toString()
                                        )
                                    }
                                }
                                // Re-reads the flag just saved so the banner follows the new
                                // server value; the old AdView is destroyed before a new one takes
                                // its place in the same container.
                                isBannerAds = MedPrefManager.getInstance(this).getStringPref("bannerAd")
                                if (isBannerAds == "1") {
                                    binding.adContainerView.visible()
                                    adView?.destroy()
                                    adView = Utility.setAdaptiveBannerAd(binding.adContainerView, this)
                                    adView?.adListener = object : AdListener() {
                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                            super.onAdFailedToLoad(loadAdError)
                                            binding.adContainerView.gone()
                                        }

                                        override fun onAdLoaded() {
                                            super.onAdLoaded()
                                            binding.adContainerView.visible()
                                        }
                                    }
                                } else {
                                    binding.adContainerView.gone()
                                }

                            }
                        }
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Registers this device with the model string built as manufacturer plus model; for example
     * manufacturer "Acme" and model "X1" become "Acme X1". Returns silently when offline.
     */
    private fun callAddDeviceInfoApi() {
        if (!isNetworkAvailable(this)) {
            return
        }
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        val version = "" + Build.VERSION.RELEASE
        if (manufacturer != null) {
            model = "$manufacturer $model"
        }
        // Defaults used when the package lookup throws NameNotFoundException; a null versionName
        // also keeps "1.0.0".
        var appVersion = "1.0.0"
        var appVersionCode = "1"
        try {
            val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            appVersion = packageInfo.versionName ?: appVersion
            appVersionCode = "" + packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Sends whatever notifyToken holds, so it relies on the delayed task in updateToken having
        // read the token first.
        val data = commonViewModel.addDeviceInfo(this,Utility.APPID,
            "Android",
            model,
            version,
            notifyToken,
            appVersion,
            appVersionCode)
        data.observe(this) { itData: Resource<DeviceInfoModel> ->
            when (itData.status) {
                HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                    Log.e(TAG, "FetchTokenApi ERROR: " + itData.message)
                }
                HttpStatus.SUCCESS -> {
                    // The response is asserted non-null. Status "1" marks the device as added and
                    // records the sent token as old_push_token, so updateToken will not re-send
                    // the same token; any other status clears the flag, so the next resume
                    // registers again.
                    val addDeviceResponse = itData.data!!

                    if (addDeviceResponse.status == "1") {
                        MedPrefManager.getInstance(this).setBooleanPreference("deviceAdd", true)
                        MedPrefManager.getInstance(this).saveStringPref("old_push_token", notifyToken)
                        Log.e(TAG, "message--" + addDeviceResponse.message)
                    } else {
                        MedPrefManager.getInstance(this).setBooleanPreference("deviceAdd", false)
                        Log.e(TAG, "Get Response false--" + addDeviceResponse.message)
                    }
                }
                else -> {}
            }
        }
    }




    /**
     * A token read scheduled less than 2000 ms before pausing never runs because of this; onResume
     * schedules it again.
     */
    override fun onPause() {
        adView?.pause()
        tokenHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /**
     * Releases the banner's resources together with the activity.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        updateToken()
    }
    /**
     * Reads the last sent token and the "deviceAdd" flag before the delay, so the comparison
     * inside the task uses the values present at resume time.
     */
    private fun updateToken() {
        oldPushToken = MedPrefManager.getInstance(this).getStringPref("old_push_token")
        isAlreadyAddDevice = MedPrefManager.getInstance(this).getBooleanPreference("deviceAdd")
        if (notifyToken == null) {
            Medics.getFirebaseToken(this)
        }
        // Give the push token time to be stored before reading it back
        // Removed on pause; the next resume posts it again.
        tokenHandler.postDelayed({
            notifyToken = MedPrefManager.getInstance(this).getStringPref("pushToken")
            // A token equal to "BLACKLISTED", ignoring case, ends the task without any API call.
            if (notifyToken != null && notifyToken.equals("BLACKLISTED", ignoreCase = true)) {
                return@postDelayed
            }
            Log.e(TAG, "pushToken--$notifyToken")
            // Trace: if the device was added and the stored token "a" differs from the new token
            // "b", it re-registers; if they match, the token is just saved again; if the device
            // was never added, it registers whenever a token was read.
            if (isAlreadyAddDevice) {
                if (notifyToken == null) return@postDelayed
                if (oldPushToken != null && !oldPushToken.equals(notifyToken, ignoreCase = true)) {
                    callAddDeviceInfoApi()
                } else {
                    MedPrefManager.getInstance(this).saveStringPref("old_push_token", notifyToken)
                }
            } else {
                if (notifyToken != null) {
                    callAddDeviceInfoApi()
                }
            }
        }, 2000)
    }
    /**
     * Acts only when notifications are disabled and Medics.notificationDontAllow is false, and
     * only on Android 13 (TIRAMISU) or later, where POST_NOTIFICATIONS is a runtime permission.
     */
    private fun checkNotificationPermission(isRational: Boolean) {
        val notificationCompatManager = NotificationManagerCompat.from(this)
        val isEnabled = notificationCompatManager.areNotificationsEnabled()
        if (!isEnabled && !Medics.notificationDontAllow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (isRational) {
                    // Rationale path: PermissionX shows the explanation dialog before asking and a
                    // settings dialog for permanently denied permissions; the result callback
                    // ignores the outcome.
                    PermissionX.init(this)
                        .permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "Allow notification permission to stay updated with the latest news, updates and announcement",
                                "Allow",
                                "Cancel"
                            )
                        }
                        .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "Please allow following permissions in settings to stay updated with the latest news and daily updates of your favourite stock",
                                "OK"
                            )
                        }
                        .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> -> }
                } else {
                    // Plain request without explanation; each denial increments the
                    // "notiDeniedCount" preference.
                    PermissionX.init(this)
                        .permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                            if (!allGranted) {
                                // After repeated denials, ask again with an explanation
                                var deniedCount = MedPrefManager.getInstance(this).getIntPref("notiDeniedCount")
                                deniedCount += 1
                                MedPrefManager.getInstance(this).saveIntPref("notiDeniedCount", deniedCount)
                                Log.e("deniedCount", "deniedCount $deniedCount")
                                // Example: on the seventh denial the stored count goes from 6 to
                                // 7, the flag is set false and the method calls itself on the
                                // rationale path; below 7 the flag is set true, which makes later
                                // calls return early while it stays set.
                                if (deniedCount >= 7) {
                                    Medics.notificationDontAllow = false
                                    Log.e("deniedCount", "inside")
                                    checkNotificationPermission(true)
                                } else {
                                    Medics.notificationDontAllow = true
                                }
                            }
                        }
                }
            }
        }
    }

}
