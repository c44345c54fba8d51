// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private static RequestConfiguration requestConfiguration;

  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    // Calls back with no InitializationStatus, unlike the SDK.
    new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }
}
