/*
 * Shows an About screen filled from a remote API, with a list of related apps and an optional
 * banner ad. onCreate inflates the binding, setHeader wires the share and back icons, and
 * declaration reads the ad flags from preferences, starts the about-us request and sets up the
 * banner. The observed result drives a progress dialog, fills the title and description from HTML,
 * and hands the app list, with one extra trailing entry, to the adapter. Row taps come back
 * through onAppOption, and the adView field is shared with the pause, resume and destroy
 * callbacks.
 */
package com.dalrotra.mediinfo.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.mediinfo.Medics
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.commons.gone
import com.dalrotra.mediinfo.commons.isNetworkAvailable
import com.dalrotra.mediinfo.commons.startActivityCustom
import com.dalrotra.mediinfo.commons.visible
import com.dalrotra.mediinfo.core.HttpStatus
import com.dalrotra.mediinfo.databinding.ActivityAboutUsBinding
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.view.adapter.AppListAdapter
import com.dalrotra.mediinfo.view.model.AboutUsModel
import com.dalrotra.mediinfo.viewModels.CommonViewModel

class AboutUsActivity : AppCompatActivity(), AppListAdapter.AppClickListener {
    private val TAG = "AboutUsActivity"
    private lateinit var binding: ActivityAboutUsBinding
    private var isInterstitialAds: String? = null
    private val commonViewModel: CommonViewModel by lazy { ViewModelProvider(this)[CommonViewModel::class.java] }
    /**
     * Stays null when banners are off, so the lifecycle callbacks below turn into no-ops through
     * their safe calls.
     */
    private var adView: AdView? = null
    /**
     * Assigned in declaration before it is read; only the value "1" turns the banner on.
     */
    private lateinit var isBannerAds: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setHeader and declaration, because both reach its
        // views and the lateinit property would throw if read first.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        setHeader()
        declaration()

    }

    private fun declaration() {
        binding.idTvSendFeedback.setOnClickListener {
            this.startActivityCustom(
                Intent(
                    this@AboutUsActivity,
                    FeedbackActivity::class.java

                )
            )
        }
        binding.idTvRating.setOnClickListener {
            Utility.navigateToAppPlayStore(
                this@AboutUsActivity,
                "https://play.google.com/store/apps/details?id=$packageName"
            )
        }
        // Any preference value other than "1", including an empty one, takes the else branch and
        // hides the ad container.
        isBannerAds = MedPrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds =
            MedPrefManager.getInstance(this).getStringPref("interstitialAd")
        callAboutUsList()
        if (isBannerAds == "1") {
            binding.adContainerView.visible()
            adView = Utility.setAdaptiveBannerAd(binding.adContainerView, this)
            // The container is shown before loading and hidden again on failure, so a failed ad
            // leaves no blank strip; a later successful load shows it again.
            adView?.adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    binding.adContainerView.gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.adContainerView.visible()
                }
            }

        } else {
            binding.adContainerView.gone()
        }

    }


    private fun setHeader() {
        binding.header.tvCName.text = getString(R.string.about_us)
        binding.header.ivBack.visible()
        binding.header.ivIcon.visible()
        binding.header.ivIcon.setImageResource(R.mipmap.ic_share)
        binding.header.ivIcon.setOnClickListener {
            // The store URL built from this app's package name serves as subject, body and chooser
            // title of the share intent.
            val shareUrl = "https://play.google.com/store/apps/details?id=$packageName"
            Log.e(TAG, "--$shareUrl")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, shareUrl)
            intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            startActivity(Intent.createChooser(intent, shareUrl))
        }
        binding.header.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun callAboutUsList() {
        // When offline, a toast is shown and no request is made, so the about section keeps its
        // layout defaults.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            Utility.hideProgressDialog()
            return
        }
        val aboutUsListObserver = commonViewModel.getAboutUsApi(this, Utility.APPID)
        // The observer is bound to this activity's lifecycle; LOADING shows the progress dialog,
        // and SUCCESS and the error statuses dismiss it.
        aboutUsListObserver.observe(this) {
            when (it.status) {
                HttpStatus.SUCCESS -> {
                    Utility.hideProgressDialog()
                    // A payload status of "1" means success; any other value toasts the server
                    // message and hides the section.
                    if (it.data?.status == "1") {
                        // Only the first entry is used; a null or empty list gives a null model,
                        // which hides the section.
                        val model = it.data.aboutUsList?.getOrNull(0)
                        val baseUrl = it.data.url

                        if (model != null) {
                            binding.idLLAbout.visible()
                            if (!model.title.isNullOrEmpty()) {
                                // Flag 0 is the legacy HTML mode; a blank title or content leaves
                                // the existing text in place.
                                binding.idTvTitle.text = Html.fromHtml(model.title, 0)
                            }
                            if (!model.contentData.isNullOrEmpty()) {
                                binding.idTvDesc.text = Html.fromHtml(model.contentData, 0)
                            }
                            val appsList = model.appsInfoList
                            // With no apps, no adapter is set and no extra entry is added.
                            if (appsList.isNotEmpty()) {
                                // Append a "view all apps" entry that opens the developer page
                                val viewAllAppsItem =
                                    AboutUsModel.AppsInfoModel().apply {
                                        // "-100" is the marker that onAppOption checks to send
                                        // this row to the developer page instead of launching an
                                        // app.
                                        appId = "-100"
                                        appName = getString(R.string.view_all_apps)
                                        playStoreLink =
                                            "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
                                    }
                                // The entry always comes last, after the real apps.
                                appsList.add(viewAllAppsItem)
                                // The payload must carry a url whenever apps are present, since
                                // the not-null assertion throws otherwise.
                                setAppListAdapter(appsList, baseUrl!!)
                            }
                        } else {
                            binding.idLLAbout.gone()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            it.data?.message,
                            Toast.LENGTH_LONG
                        ).show()
                        binding.idLLAbout.gone()
                    }
                }

                HttpStatus.LOADING -> {
                    Utility.showProgressDialog(getString(R.string.please_wait), this)
                }

                // Errors are only logged and the section hidden; no toast tells the user.
                HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                    Log.e(TAG, "GetAboutUsApi ERROR: ${it.message}")
                    Utility.hideProgressDialog()
                    binding.idLLAbout.gone()
                }

                else -> {}
            }
        }

    }
    /**
     * The activity is passed twice, once as context and once as the click listener it implements.
     */
    private fun setAppListAdapter(appsList: MutableList<AboutUsModel.AppsInfoModel>, baseUrl: String) {

        val appListAdapter =
            AppListAdapter(appsList,baseUrl,this,this)

        val mDividerItemDecoration = DividerItemDecoration(
            binding.idRvAppList.context,
            DividerItemDecoration.VERTICAL
        )
        binding.idRvAppList.addItemDecoration(mDividerItemDecoration)
        binding.idRvAppList.adapter = appListAdapter

    }
    /**
     * Routing per tapped row: the "-100" entry opens its store link, an installed app is launched,
     * and any other app opens its store page. For example, a row whose package is not installed
     * and whose link is null does nothing.
     */
    override fun onAppOption(data: List<AboutUsModel.AppsInfoModel>, position: Int) {
        val model = data[position]
        model?.let {
            // The event is logged with the app name before routing, so it is recorded even when no
            // screen opens.
            Medics.logCustomEvent(this, model.appName, "app_info")
            val packageName = model.packageName
            val appId=model.appId
            // "-100" marks the "view all apps" entry
            if(appId=="-100")
            {
                val link = model.playStoreLink
                if (!link.isNullOrEmpty()) {
                    Utility.navigateToAppPlayStore(this, link)
                }
            }
            else{
            if (packageName != null && Utility.appInstalledOrNot(this, packageName)) {
                // getLaunchIntentForPackage returns null for a package without a launcher
                // activity, and then nothing is started.
                val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
                intent?.let {
                    this.startActivityCustom(intent)
                }
            } else {
                val link = model.playStoreLink
                if (link != null) {
                    Utility.navigateToAppPlayStore(this, link)
                }
            }}
        }
    }

    override fun onPause() {
        // Pausing the ad before the superclass call and resuming it after keeps ad refresh tied to
        // the screen being in the foreground.
        adView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // Destroying the ad view here releases its resources along with the activity.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }
}
