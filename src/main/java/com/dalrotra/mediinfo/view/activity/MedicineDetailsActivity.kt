/*
 * Shows the detail screen for one medical entry passed in the launching Intent. A type key picks
 * the header title, and the entry's name and description come from whichever of its fields are
 * non-empty. A banner ad is shown only when a stored preference equals "1", and its AdView is
 * paused, resumed and destroyed along with the activity. For interstitials, a persisted counter
 * goes up on each showFullScreenAd call. Once the counter reaches Utility.interstitialAdsLoadCount
 * and an ad has been loaded, the ad is shown and the counter is cleared; otherwise navigateToNext
 * runs at once.
 */
package com.dalrotra.mediinfo.view.activity

import android.app.Activity
import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.commons.gone
import com.dalrotra.mediinfo.commons.visible
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.databinding.ActivityMedDetailBinding
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.view.model.Child
import com.dalrotra.mediinfo.viewModels.MedViewModel

class MedicineDetailsActivity : AppCompatActivity() {
    private var adView: AdView? = null

    private lateinit var binding: ActivityMedDetailBinding

    /**
     * Entry deserialized from the "medData" extra in declaration; its fields decide what the two
     * text views show.
     */
    private var medData: Child? = null
    private var medType: String? = null
    private lateinit var isBannerAds: String
    private var isInterstitialAds: String? = null
    private val TAG = "MedicineDetailsActivity"
    private var clickToNavigate: Int = -1
    /**
     * Copy of the persisted "interstitialAdCount" preference, reread before each use; it stays -1
     * until first read.
     */
    private var interstitialAdsCount: Int = -1
    /**
     * Stays null until a load succeeds, and is set back to null after the ad is dismissed or fails
     * to show, so a loaded ad is shown at most once.
     */
    private var interstitialAd: InterstitialAd? = null

    private val medViewModel by lazy {
        ViewModelProvider(this)[MedViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Must be read before setHeader, whose when matches on it; a missing or unlisted key
        // leaves tvCName with its layout text.
        medType = intent.getStringExtra("medType")
        setHeader()
        declaration()

    }

    private fun setHeader() {
        when (medType) {
            "medical_terms" -> binding.tvCName.text = getString(R.string.medical_terms)
            "medical_tests" -> binding.tvCName.text = getString(R.string.medical_test)
            "homeo_medicine" -> binding.tvCName.text = getString(R.string.homeo_medicine)
            "pharmacy_terms" -> binding.tvCName.text = getString(R.string.pharmacy_terms)
            "nihlabtest" -> binding.tvCName.text = getString(R.string.nihlabtest)
            "herbal_medicine" -> binding.tvCName.text = getString(R.string.herbal_medicine)
            "drug_info" -> binding.tvCName.text = getString(R.string.drug_info)
            "ayurveda_medicine" -> binding.tvCName.text = getString(R.string.ayurveda)
        }
    }

    private fun declaration() {
        medData = intent.getSerializableExtra("medData") as Child

        if (medData != null) {
            // Later checks overwrite earlier ones, so name wins over test_Name, and about wins
            // over full_Discription, which wins over description. For example, an entry with name
            // "" and test_Name "CBC" shows "CBC".
            var name: String? = medData?.name
            var description: String? = medData?.description

            if (medData?.test_Name.isNullOrEmpty().not()) {
                name = medData?.test_Name
            }

            if (medData?.name.isNullOrEmpty().not()) {
                name = medData?.name
            }

            if (medData?.description.isNullOrEmpty().not()) {
                description = medData?.description
            }

            if (medData?.full_Discription.isNullOrEmpty().not()) {
                description = medData?.full_Discription
            }


            if (medData?.about.isNullOrEmpty().not()) {
                description = medData?.about
            }

            binding.idTvMed.text = name
            // The description is parsed as HTML in legacy mode, so markup in the stored text
            // renders as styled text; a null description sets the text to null.
            binding.idTvMedDesc.text = description?.let {
                HtmlCompat.fromHtml(
                    it,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }

        /** Header Back Buttons  */
        binding.ivBack.setOnClickListener {
            this.onBackPressed()
        }

        /** Adview implementation */
        isBannerAds = MedPrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds = MedPrefManager.getInstance(this).getStringPref("interstitialAd")

        // Any value other than "1", including an empty preference, hides the ad container.
        if (isBannerAds.equals("1")) {
            binding.adContainerView.visible()
            // The container is shown before the ad loads; the listener hides it on failure and
            // shows it again on success, so a failed request leaves no empty space.
            adView = Utility.setAdaptiveBannerAd(binding.adContainerView, this )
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
        } else
            binding.adContainerView.gone()

    }

    /**
     * The banner is paused before super.onPause, and it is destroyed in onDestroy before
     * super.onDestroy.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Returns early unless the interstitial preference is "1" and the stored count has already
     * reached the threshold, so a request is made only once the next showFullScreenAd call could
     * display the ad.
     */
    private fun loadInterstitialAds(activity: Activity = this) {
        if (MedPrefManager.getInstance(activity).getStringPref("interstitialAd") != "1")
            return

        interstitialAdsCount =
            MedPrefManager.getInstance(activity).getFullScreenAdsCount("interstitialAdCount")
        if (interstitialAdsCount < Utility.interstitialAdsLoadCount)
            return

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            /* context = */ activity,
            /* adUnitId = */ activity.getString(R.string.interstitial_full_screen_id),
            /* adRequest = */ adRequest,
            /* loadCallback = */ object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAds: InterstitialAd) {
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    interstitialAd = interstitialAds
                    Log.e(ContentValues.TAG, "onAdLoaded")
                    // Both dismissal and failure to show clear the reference and call
                    // navigateToNext, so navigation goes on whether or not the ad appears.
                    interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            navigateToNext()
                            interstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd = null
                            navigateToNext()
                            Log.e("TAG", "The ad failed to show. : " + adError.message)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.e("TAG", "The ad was shown.")
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    val error =
                        String.format(
                            "domain: %s, code: %d, message: %s",
                            loadAdError.domain,
                            loadAdError.code,
                            loadAdError.message
                        )
                    Log.e(TAG, error)
                    // A failed load calls this method again, which reruns both preference checks
                    // before it sends a new request.
                    loadInterstitialAds(this@MedicineDetailsActivity)

                }
            }
        )
    }

    /**
     * Reads the stored count, adds one and saves it before comparing. For example, with a stored
     * count of 2 and a threshold of 3, the count becomes 3 and is saved; if an ad is loaded it is
     * shown, otherwise the screen navigates directly.
     */
    private fun showFullScreenAd(activity: Activity) {
        interstitialAdsCount =
            MedPrefManager.getInstance(this).getFullScreenAdsCount("interstitialAdCount")
        Log.e(TAG, "AddCount $interstitialAdsCount")
        interstitialAdsCount++
        Log.e(TAG, "AddCount ++ $interstitialAdsCount")
        MedPrefManager.getInstance(this)
            .setFullScreenAdsCount(interstitialAdsCount, "interstitialAdCount")

        if (interstitialAdsCount >= Utility.interstitialAdsLoadCount) {
            if (interstitialAd != null) {
                interstitialAd?.show(activity)
                // The counter is cleared only when an ad is actually shown; navigation then
                // happens from the full-screen callback instead of here.
                MedPrefManager.getInstance(this).clearFullScreenAdsCount("interstitialAdCount")
            } else
                navigateToNext()
        } else
            navigateToNext()
    }

    /**
     * The banner is resumed after super.onResume, mirroring the pause in onPause.
     */
    override fun onResume() {
        super.onResume()
        adView?.resume()
    }
    fun navigateToNext() {

    }

}
