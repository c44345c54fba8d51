// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here: the members the app
// calls, where every load succeeds on the main looper with a blank ad.
package com.google.android.gms.ads.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
  /**
   * Context, ad unit id and request are ignored.
   */
  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper())
        .post(() -> callback.onAdLoaded(new InterstitialAd()));
  }
}
