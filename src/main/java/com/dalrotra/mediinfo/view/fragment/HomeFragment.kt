/*
 * Shows a home screen of eight category cards and puts an interstitial ad between some taps and
 * the screen they open. Each card stores a navigation code in clickToNavigate and calls
 * showFullScreenAd, which raises a tap counter kept in MedPrefManager. Once the counter reaches
 * Utility.interstitialAdsLoadCount and an ad is loaded, the ad is shown and the counter cleared,
 * and navigation waits for the ad's dismiss or failure callback. Otherwise navigateToNext runs at
 * once. onResume loads the ad ahead of time, but only when the "interstitialAd" preference allows
 * it and the counter is close enough to the threshold.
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
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.commons.startActivityCustom
import com.dalrotra.mediinfo.databinding.FragmentHomeBinding
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.view.activity.MedicineActivity

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Set by the load callback and cleared after the ad is dismissed or fails to show. When it is
     * non-null, a tap at the threshold shows the ad instead of navigating.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Starts at -1 and is re-read from preferences before each use, so the stored value, not this
     * field, carries the count between fragment instances.
     */
    private var interstitialAdsCount = -1
    private val TAG = HomeFragment::class.simpleName
    // Screen to open once the interstitial ad is done (or skipped)
    private var clickToNavigate=-1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before initHeader because the click listeners are attached to views in this
        // binding.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        initHeader()
        declaration()
        return binding.root
    }




    private fun initHeader() {
        binding.header.ivIcon.setOnClickListener {


        }

        // Each card sets a code from 1 to 8 that matches a branch of navigateToNext. The code is
        // set before the ad call because navigation may happen later, inside an ad callback that
        // reads this field.
        binding.idCvMedicalTest.setOnClickListener {
            clickToNavigate=1
            showFullScreenAd(requireActivity())
        }

        binding.idCvAyurveda.setOnClickListener {
            clickToNavigate=2
            showFullScreenAd(requireActivity())
        }

        binding.idCvHerbalMedicine.setOnClickListener {
            clickToNavigate=3
            showFullScreenAd(requireActivity())
        }

        binding.idCvDrugInfo.setOnClickListener {
            clickToNavigate=4
            showFullScreenAd(requireActivity())
        }
        binding.idCvHomeo.setOnClickListener {
            clickToNavigate=5
            showFullScreenAd(requireActivity())
        }

        binding.idCvPharamacy.setOnClickListener {
            clickToNavigate=6
            showFullScreenAd(requireActivity())
        }
        binding.idCvMedicalTerms.setOnClickListener {
            clickToNavigate=7
            showFullScreenAd(requireActivity())
        }

        binding.idCvNihLab.setOnClickListener {
            clickToNavigate=8
            showFullScreenAd(requireActivity())
        }
    }

    private fun loadInterstitialAds(activity: Activity= requireActivity()) {
        // Unless the preference is exactly "1", no ad is requested, so interstitialAd stays null
        // and taps at the threshold navigate directly.
        if (MedPrefManager.getInstance(activity).getStringPref("interstitialAd")!="1"){
            return
        }
        interstitialAdsCount =
            MedPrefManager.getInstance(activity)
                .getFullScreenAdsCount("interstitialAdCount")

        // Skips loading until the next tap would reach the threshold, so no ad is requested before
        // it could be shown and the threshold tap finds it loaded.
        if (interstitialAdsCount < Utility.interstitialAdsLoadCount - 1) {
            return
        }

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            activity,
            activity.getString(R.string.interstitial_full_screen_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAds: InterstitialAd) {
                    interstitialAd = interstitialAds
                    Log.e(ContentValues.TAG, "onAdLoaded")
                    // Both the dismiss path and the failure path call navigateToNext, so the
                    // tapped screen still opens. The isAdded check avoids calling requireActivity
                    // on a detached fragment, which would throw.
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                if (isAdded) navigateToNext()
                                // After one use the ad is discarded, so another must be loaded.
                                // That load happens in onResume, for example when coming back from
                                // MedicineActivity.
                                interstitialAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                interstitialAd = null
                                if (isAdded) navigateToNext()
                                Log.e("TAG", "The ad failed to show. : ${adError.message}")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.e("TAG", "The ad was shown.")
                            }
                        }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    val error = String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain, loadAdError.code, loadAdError.message
                    )
                    Log.e(TAG, error)
                    // Each failure starts another load request at once, for as long as the
                    // fragment stays added.
                    if (isAdded) loadInterstitialAds(requireActivity())
                }
            })
    }
    
    
    

    private fun declaration() {
    }
    
    /**
     * Maps the stored code to the "medType" extra for MedicineActivity. Any other value, including
     * the initial -1, matches no branch and opens nothing.
     */
    internal fun navigateToNext() {
        when(clickToNavigate){
            1->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "medical_tests")
                )
            }

            2->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "ayurveda_medicine")
                )
            }

            3->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "herbal_medicine")
                )
            }

            4->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "drug_info")
                )
            }

            5->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "homeo_medicine")
                )
            }

            6->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "pharmacy_terms")
                )
            }

            7->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "medical_terms")
                )
            }

            8->{
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), MedicineActivity::class.java).putExtra("medType", "nihlabtest")
                )
            }
        }
    }

    private fun showFullScreenAd(activity: Activity) {
        // Read from preferences on every tap so the count carries over across fragment instances
        // and onResume reloads.
        interstitialAdsCount =
            MedPrefManager.getInstance(requireActivity())
                .getFullScreenAdsCount("interstitialAdCount")
        Log.e(TAG, "AddCount $interstitialAdsCount")
        interstitialAdsCount++
        Log.e(TAG, "AddCount ++ $interstitialAdsCount")
        MedPrefManager.getInstance(requireActivity())
            .setFullScreenAdsCount(interstitialAdsCount, "interstitialAdCount")
        // At or above the threshold, the ad is shown only if one is loaded, and the counter is
        // cleared only then. With no ad ready, the tap navigates and the count keeps rising, so
        // each later tap tries again.
        if (interstitialAdsCount >= Utility.interstitialAdsLoadCount) {
            if (interstitialAd != null) {
                interstitialAd?.show(activity)
                MedPrefManager.getInstance(requireActivity())
                    .clearFullScreenAdsCount("interstitialAdCount")
            } else {
                navigateToNext()
            }
        } else {
            navigateToNext()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after the ad is used and cleared, a new one is requested when
        // the user returns to this screen.
        loadInterstitialAds(requireActivity())
    }
    
}
