// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here.
package com.google.android.gms.ads.nativead;

/** A blank native ad. */
public final class NativeAd {
  public void destroy() {}

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
