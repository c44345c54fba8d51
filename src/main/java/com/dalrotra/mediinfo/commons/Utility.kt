/*
 * One shared object for screen helpers: fragment swapping, the banner ad, package and device
 * lookups, the update dialog and a single progress dialog. It holds two pieces of state for the
 * whole process: interstitialAdsLoadCount and the progress dialog that showProgressDialog opens
 * and hideProgressDialog closes. Show and hide calls from any screen therefore act on the same
 * dialog.
 */
package com.dalrotra.mediinfo.commons

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalrotra.mediinfo.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object Utility {

    /** This app's id on the common back end. */
    const val APPID = "1"

    /** Counted taps before an interstitial ad is shown; the version check sets it. */
    var interstitialAdsLoadCount = 3
        /**
         * Readable everywhere, but written only through setInterstitialAdsLoadCount.
         */
        private set

    private var progressDialog: ProgressDialog? = null

    fun setInterstitialAdsLoadCount(count: Int) {
        interstitialAdsLoadCount = count
    }

    fun loadFragment(fragment: Fragment, activity: FragmentActivity, tag: String) {
        // Swaps out whatever sits in frame_layout without a back-stack entry, so Back doesn't
        // return to the old fragment; the commit runs later, not before this returns.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment, tag)
            .commit()
    }

    /**
     * Puts an anchored adaptive banner as wide as the screen into the container and loads it.
     */
    fun setAdaptiveBannerAd(container: FrameLayout, activity: Activity): AdView {
        val metrics = activity.resources.displayMetrics
        val adView = AdView(activity)
        adView.adUnitId = activity.getString(R.string.bannerId)
        // Width in dp = pixels / density, truncated: 1080 px at density 2.75 gives 392.7, so 392.
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, (metrics.widthPixels / metrics.density).toInt()
            )
        )
        // Clearing first keeps a repeated call from stacking banners in the container.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }

    @SuppressLint("HardwareIds")
    fun getAndroidDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Null when the own package can't be found, instead of throwing.
     */
    fun getPackageInfo(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun appInstalledOrNot(context: Context, packageName: String): Boolean = try {
        // Only whether this throws matters; the returned info is dropped.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun navigateToAppPlayStore(context: Context, link: String) {
        context.startActivityCustom(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * The update dialog: "1" as isForceUpdate hides its close button and makes it uncancelable.
     */
    fun showAppUpdateDialog(activity: Activity, updateText: String?, isForceUpdate: String) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.update_app_layout)
        dialog.requireViewById<TextView>(R.id.tvUpdateInfo).text = updateText
        dialog.requireViewById<View>(R.id.tvUpdate).setOnClickListener {
            navigateToAppPlayStore(
                activity,
                "https://play.google.com/store/apps/details?id=${activity.packageName}"
            )
        }
        // Only the exact string "1" forces; "0" or "true" give an optional update.
        val isForced = isForceUpdate == "1"
        dialog.setCancelable(!isForced)
        val cancel = dialog.requireViewById<View>(R.id.ivCancel)
        // A forced dialog has no close icon and ignores Back and outside taps; tapping tvUpdate
        // opens the store but doesn't dismiss it.
        if (isForced) cancel.gone() else cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showProgressDialog(message: String, context: Context) {
        // Closing any earlier dialog first keeps a second show from leaving one on screen that
        // nothing can reach.
        hideProgressDialog()
        progressDialog = ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the reference makes a repeated hide do nothing.
        progressDialog = null
    }
}
