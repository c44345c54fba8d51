// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here: the members the app
// calls, where every load succeeds on the main looper with a blank ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.app.Activity;

/** A blank full-screen ad: show() reports it shown and then dismissed, as if closed at once. */
public abstract class FullScreenAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  /**
   * The activity is ignored; nothing is put on screen.
   */
  public void show(Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (fullScreenContentCallback != null) {
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdDismissedFullScreenContent();
      }
    });
  }
}
