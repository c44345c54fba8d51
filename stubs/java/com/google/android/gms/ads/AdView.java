// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here: the members the app
// calls, where every load succeeds on the main looper with a blank ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.view.View;

/** A blank banner. */
public final class AdView extends View {
  private AdListener adListener;
  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener listener) {
    adListener = listener;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * The size is dropped, unlike the SDK.
   */
  public void setAdSize(AdSize adSize) {}

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdLoaded();
      }
    });
  }

  public void pause() {}

  public void resume() {}

  public void destroy() {}
}
