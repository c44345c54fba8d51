/*
 * Shows the splash layout, then opens MainActivity either after an app-open ad or after a fixed
 * delay. Unless the launch intent carries a true "isFromNotification" extra, the saved "type"
 * preference is reset to an empty string first. Two saved counts decide the path: one path
 * registers a listener on AppOpenManager, which shows the ad once it loads and navigates when it
 * finishes, and the other path starts a coroutine delay. Both paths end in navigateToDash, which
 * clears the task.
 */
package com.dalrotra.mediinfo.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalrotra.mediinfo.Medics
import com.dalrotra.mediinfo.ads.AppOpenManager
import com.dalrotra.mediinfo.ads.OnShowAdCompleteListener
import com.dalrotra.mediinfo.commons.startActivityCustom
import com.dalrotra.mediinfo.databinding.ActivitySplashScreenBinding
import com.dalrotra.mediinfo.manager.MedPrefManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity() {

    private lateinit var binding : ActivitySplashScreenBinding
    private var appOpenManager: AppOpenManager? = null
    private val TAG = "SplashScreenActivity"

    private var isFromNoti = false
    private var intFullAdsCount: Int = 0
    private var intFullAdsViewsCount: Int = 0
    private var delayJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        if (intent!=null){
            // The extra defaults to false, so a launch without it also resets "type".
            isFromNoti = intent.getBooleanExtra("isFromNotification",false)
            if (!isFromNoti){
                MedPrefManager.getInstance(this).saveStringPref("type", "")
            }
        }else{
            MedPrefManager.getInstance(this).saveStringPref("type", "")
        }
        showOpenAppAds()
    }

    private fun showOpenAppAds() {
        intFullAdsCount = MedPrefManager.getInstance(this@SplashScreenActivity).getFullScreenAdsCount("appOpenAdCount")
        intFullAdsViewsCount = MedPrefManager.getInstance(this@SplashScreenActivity).getIntPref("appOpenAdViewCount")

        Log.e(TAG, "splash screen intFullAdsViewsCount $intFullAdsViewsCount intFullAdsCount $intFullAdsCount")
        // The ad path is taken when the count is at least one less than the view count, for
        // example 3 against 4 (3 >= 3); 0 against 5 (0 >= 4) takes the delay path.
        if (intFullAdsCount >= intFullAdsViewsCount - 1) {
            appOpenManager = Medics.appOpenManager
            // The listener is set on AppOpenManager itself rather than on the instance, so nothing
            // here shows an ad until the listener's onAdLoaded runs.
            AppOpenManager.setShowAdCompleteListener(object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    Log.e(TAG, "onShowAdComplete")
                    navigateToDash()
                }

                override fun onAdLoaded() {
                    Log.e(TAG, "onAdsLoaded")
                    // If no manager instance is available, the splash moves on at once rather than
                    // waiting for an ad that cannot be shown.
                    if (appOpenManager!=null) {
                        appOpenManager!!.showAdIfAvailable(this@SplashScreenActivity)
                    } else{
                        navigateToDash()
                    }
                }
            })
        } else {
            // With no ad to show, a fixed two-second delay keeps the splash on screen; leaving
            // the splash cancels it.
            delayJob = CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                navigateToDash()
            }
        }
    }

    private fun navigateToDash(){
        val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivityCustom(intent)
    }

    override fun onDestroy() {
        // The coroutine scope is not tied to the activity, so this cancel is the only thing that
        // stops a pending navigation.
        delayJob?.cancel()
        super.onDestroy()
    }

}
