/*
 * Holds one native ad slot. loadAds starts an asynchronous load for the given unit, and the ad
 * shows up in nativeAd only when the SDK delivers it, so callers read the field later instead of
 * getting a return value. A failed load only logs and leaves any earlier ad in place.
 */
package com.dalrotra.mediinfo.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdItem  {

    /**
     * Null until the first successful load, and replaced on each later success.
     */
    var nativeAd: NativeAd? = null

    /**
     * Returns at once and builds a new loader each call, so two pending loads can both deliver,
     * with the second ad destroying the first.
     */
    fun loadAds(context: Context, adUnitId: String) {

        Log.e("NativeAdItem", " Construct For NativeAd : ")

        val adLoader =
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad ->
                    Log.e("NativeAdItem", " AdsLoaded assigning ad")
                    // Assigned before onAdLoaded runs, so the field is set by the time the
                    // listener reports success. An earlier ad is released first.
                    nativeAd?.destroy()
                    nativeAd = ad
                }
                .withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)

                            Log.e("NativeAdItem", " onAdFailedToLoad : "+   loadAdError.message)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()

                            Log.e("NativeAdItem", " AdsLoaded")
                        }
                    })
                .build()
        adLoader?.loadAd(AdRequest.Builder().build())
    }

}
