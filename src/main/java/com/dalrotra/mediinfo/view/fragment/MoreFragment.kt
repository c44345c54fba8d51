/*
 * Builds the "More" screen, which shows the app version, a disclaimer dialog and two rows that
 * open the feedback and about screens, sometimes after an interstitial ad. A click on either row
 * stores its target in clickToNavigate, then showFullScreenAd raises a click count kept in
 * MedPrefManager. Once that count reaches Utility.interstitialAdsLoadCount, an ad loaded earlier
 * in onResume is shown. The ad's dismiss or show-failure callback then calls navigateToNext.
 * Without a loaded ad, or below the threshold, navigation happens at once.
 */
package com.dalrotra.mediinfo.view.fragment

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.mediinfo.Medics
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.commons.CommonDialog
import com.dalrotra.mediinfo.commons.startActivityCustom
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.databinding.FragmentMoreBinding
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.view.activity.AboutUsActivity
import com.dalrotra.mediinfo.view.activity.FeedbackActivity

class MoreFragment : Fragment(), CommonDialog.CommonInfoHandler {
    private lateinit var binding: FragmentMoreBinding
    private var disclaimerDialog: CommonDialog? = null

    var interstitialAd: InterstitialAd? = null

    /**
     * Target for navigateToNext: 1 opens feedback, 2 opens about, and -1 opens nothing. It must be
     * set before showFullScreenAd, because the ad callbacks read it later.
     */
    private var clickToNavigate = -1

    /**
     * Working copy of the persisted click count, re-read from preferences before each use rather
     * than trusted across calls.
     */
    private var interstitialAdsCount = -1


    private val TAG = "MoreFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        declaration()
        return binding.root
    }

    private fun declaration() {
        setVersionInfo()

        binding.llDisclaimer.setOnClickListener {
            disclaimerDialogs(getString(R.string.disclaimer_info))
        }
        binding.llFeedback.setOnClickListener {
            clickToNavigate = 1
            showFullScreenAd(requireActivity())
        }
        binding.llAbout.setOnClickListener {
            clickToNavigate = 2
            showFullScreenAd(requireActivity())
        }
    }

    private fun disclaimerDialogs(strMsg: String?) {
        // The dialog is built once and reused, so its message is fixed by the first call until
        // handleInfoResponse clears it.
        if (disclaimerDialog == null) {
            disclaimerDialog = CommonDialog(strMsg!!, getString(R.string.ok))
            disclaimerDialog!!.setResponseHandler(this)
        }
        // Skips show() while the dialog is already visible, so repeated taps do not add it twice.
        if (!disclaimerDialog!!.isVisible)
            disclaimerDialog!!.show(requireActivity().supportFragmentManager, "DisclaimerDialog")
    }

    override fun handleInfoResponse(response: Boolean) {
        // A false response dismisses the dialog and drops the reference, so the next tap builds a
        // fresh one.
        if (!response && disclaimerDialog != null) {
            disclaimerDialog!!.dismiss()
            disclaimerDialog = null
        }
    }

    private fun loadInterstitialAds(activity: Activity = requireActivity()) {
        // Ads load only when the stored "interstitialAd" flag equals "1"; any other value,
        // including no value, skips loading.
        if (MedPrefManager.getInstance(activity).getStringPref("interstitialAd") != "1")
              return
        interstitialAdsCount = MedPrefManager.getInstance(activity)
            .getFullScreenAdsCount("interstitialAdCount");
        // Loading waits until enough clicks are stored. For example, with a threshold of 3 and a
        // stored count of 1, nothing loads.
        if (interstitialAdsCount < Utility.interstitialAdsLoadCount)
            return;
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            activity,
            activity.getString(R.string.interstitial_full_screen_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAds: InterstitialAd) {
                    interstitialAd = interstitialAds
                    Log.e(ContentValues.TAG, "onAdLoaded")
                    interstitialAd!!.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        // Navigating here, after the ad closes, means the user still reaches the
                        // row they tapped. Clearing the reference keeps the same ad from being
                        // shown again.
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            navigateToNext()
                            interstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // A failed show is treated like a dismissal, so the tap still leads to
                            // its target.
                            interstitialAd = null
                            navigateToNext()
                            Log.e("TAG", "The ad failed to show. : " + adError.message)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.e("TAG", "The ad was shown.")
                        }
                    })
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null

                    val error = String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain, loadAdError.code, loadAdError.message
                    )
                    Log.e(TAG, error)
                    // Retries by calling loadInterstitialAds again, which re-checks the flag and
                    // the count before requesting a new ad.
                    loadInterstitialAds(requireActivity())
                }
            }
        )
    }

    /**
     * navigation after showing interstitial ads   **/
    internal fun navigateToNext() {
        when (clickToNavigate) {
            1 -> requireActivity().startActivityCustom(
                Intent(requireActivity(), FeedbackActivity::class.java)
            )
            2 -> requireActivity().startActivityCustom(
                Intent(requireActivity(), AboutUsActivity::class.java)
            )
        }
    }

    /**
     * Stored count 2 becomes 3 and is saved. At a threshold of 3 with an ad loaded, the ad is
     * shown, the count is cleared, and navigation waits for the ad callback. With no ad loaded,
     * navigation happens directly and the count stays 3, so the next click stores 4.
     */
    private fun showFullScreenAd(activity: Activity) {
        interstitialAdsCount = MedPrefManager.getInstance(requireActivity())
            .getFullScreenAdsCount("interstitialAdCount");
        Log.e(TAG, "AddCount $interstitialAdsCount")
        interstitialAdsCount = interstitialAdsCount.plus(1)
        Log.e(TAG, "AddCount ++ $interstitialAdsCount")

        MedPrefManager.getInstance(requireActivity())
            .setFullScreenAdsCount(interstitialAdsCount, "interstitialAdCount")

        if (interstitialAdsCount >= Utility.interstitialAdsLoadCount) {
            interstitialAd?.let {
                it.show(activity)
                MedPrefManager.getInstance(requireActivity())
                    .clearFullScreenAdsCount("interstitialAdCount");
            } ?: navigateToNext()
        } else {
            navigateToNext()
        }
    }
    override fun onResume() {
        super.onResume()
        Medics.logCustomEvent(
            requireActivity(),
            "more_click",
            "morefragment_visit"
        )
        // Each resume requests an ad when the flag and count allow, so an ad may be ready before
        // the next row click.
        loadInterstitialAds(requireActivity())
    }

    private fun setVersionInfo() {
        // The host activity may be absent, in which case the version is null and the label reads
        // "Version : null".
        val pInfo = activity?.let { Utility.getPackageInfo(it) }
        val version = pInfo?.versionName
        binding.tvVersion.text = "Version : $version"
    }
}
