// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError error) {}
}
