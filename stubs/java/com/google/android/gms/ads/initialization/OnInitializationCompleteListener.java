// Stand-in for the Google Mobile Ads SDK, a service the app cannot reach here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete();
}
