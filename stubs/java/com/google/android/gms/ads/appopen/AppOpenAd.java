// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here: the members the app
// calls, where every load succeeds on the main looper with a blank ad.
package com.google.android.gms.ads.appopen;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd extends FullScreenAd {
  /**
   * Context, ad unit id and request are ignored.
   */
  public static void load(Context context, String adUnitId, AdRequest request,
      AppOpenAdLoadCallback callback) {
    new Handler(Looper.getMainLooper())
        .post(() -> callback.onAdLoaded(new AppOpenAd()));
  }

  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
  }
}
