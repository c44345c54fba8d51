/*
 * Shows one medicine category, chosen by the medType intent extra, as letter groups with a
 * separate flat search list, and opens the details screen for a tapped item. onCreate reads
 * medType and sets the title, then declaration wires the search and banner ad and calls
 * loadMedList. loadMedList reads the category's MedBean from Room when it exists. Otherwise
 * callMedApi observes the view model's LiveData, and a non-empty result is both written to Room by
 * saveMedList and passed to showMedList. showMedList keeps the items in medItems, which searchMed
 * filters by label.
 */
package com.dalrotra.mediinfo.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.commons.gone
import com.dalrotra.mediinfo.commons.isNetworkAvailable
import com.dalrotra.mediinfo.commons.startActivityCustom
import com.dalrotra.mediinfo.commons.visible
import com.dalrotra.mediinfo.core.HttpStatus
import com.dalrotra.mediinfo.databinding.ActivityMedBinding
import com.dalrotra.mediinfo.manager.MedPrefManager
import com.dalrotra.mediinfo.room.MedDatabase
import com.dalrotra.mediinfo.room.bean.ItemsBean
import com.dalrotra.mediinfo.room.bean.MedBean
import com.dalrotra.mediinfo.view.adapter.MedAdapter
import com.dalrotra.mediinfo.view.adapter.MedSearchAdapter
import com.dalrotra.mediinfo.view.model.Child
import com.dalrotra.mediinfo.view.model.Item
import com.dalrotra.mediinfo.view.model.Parent
import com.dalrotra.mediinfo.viewModels.MedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * One category's list: read from Room when the category is already stored, else fetched from the
 * medicine API and stored. Items are grouped under their first letter, A to Z, and the search
 * narrows them by label.
 */
class MedicineActivity : AppCompatActivity(), MedAdapter.MedAppListener,
    MedSearchAdapter.MedAppClickListener {

    private lateinit var binding: ActivityMedBinding
    /**
     * Category key from the intent. It picks the title, the Room row and the API call, and is
     * passed on to the details screen.
     */
    private var medType: String = ""
    /**
     * Stays null unless the banner preference is "1", so the lifecycle overrides reach it only
     * through safe calls.
     */
    private var adView: AdView? = null
    /**
     * The list last shown. searchMed filters it, so a search made before loading finishes finds
     * nothing.
     */
    private var medItems: List<ItemsBean> = ArrayList()

    /**
     * Lazy, so the view model is fetched only when an API call is needed.
     */
    private val medViewModel by lazy {
        ViewModelProvider(this)[MedViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // A missing extra becomes "". That sets no title and makes callMedApi fall to its NIH lab
        // branch.
        medType = intent.getStringExtra("medType").orEmpty()
        setHeader()
        declaration()
    }

    private fun setHeader() {
        // A type with no case here leaves the title as the layout has it.
        when (medType) {
            "medical_terms" -> binding.tvCName.text = getString(R.string.medical_terms)
            "medical_tests" -> binding.tvCName.text = getString(R.string.medical_test)
            "homeo_medicine" -> binding.tvCName.text = getString(R.string.homeo_medicine)
            "pharmacy_terms" -> binding.tvCName.text = getString(R.string.pharmacy_terms)
            "nihlabtest" -> binding.tvCName.text = getString(R.string.nihlabtest)
            "herbal_medicine" -> binding.tvCName.text = getString(R.string.herbal_medicine)
            "drug_info" -> binding.tvCName.text = getString(R.string.drug_info)
            "ayurveda_medicine" -> binding.tvCName.text = getString(R.string.ayurveda)
        }
    }

    private fun declaration() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.idRvMed.layoutManager = LinearLayoutManager(this)
        binding.idRvMedSearch.layoutManager = LinearLayoutManager(this)
        binding.idIvSearch.setOnClickListener {
            binding.idSearchInvoice.visible()
            binding.idSearchInvoice.isIconified = false
        }
        binding.idSearchInvoice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // happens on every change instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                searchMed(newText.orEmpty())
                return true
            }
        })

        // Only the exact string "1" shows the banner; any other value, or none, hides the
        // container.
        if (MedPrefManager.getInstance(this).getStringPref("bannerAd") == "1") {
            binding.adContainerView.visible()
            adView = Utility.setAdaptiveBannerAd(binding.adContainerView, this)
            adView?.adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    binding.adContainerView.gone()
                }
            }
        } else {
            binding.adContainerView.gone()
        }
        loadMedList()
    }

    private fun loadMedList() {
        val medDao = MedDatabase.getInstance(this).medDao()
        // Room is queried on IO, and the result comes back to Main so the list can be shown or the
        // API called there.
        CoroutineScope(Dispatchers.Main).launch {
            val stored = withContext(Dispatchers.IO) {
                // null here means the category has never been saved, which sends control to the
                // API.
                if (medDao.isCheckDataExist(medType)) medDao.getCatWiseAllData(medType) else null
            }
            if (stored != null) showMedList(stored.itemsList) else callMedApi()
        }
    }

    private fun callMedApi() {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            return
        }
        // "nihlabtest" has no case of its own and is served by the else branch, as is any unknown
        // type.
        val data = when (medType) {
            "medical_tests" -> medViewModel.getMedicalTest(this)
            "ayurveda_medicine" -> medViewModel.getAyurvedaApi(this)
            "herbal_medicine" -> medViewModel.getHerbalMedsApi(this)
            "drug_info" -> medViewModel.getDrugInfoApi(this)
            "homeo_medicine" -> medViewModel.getHomeoMedsApi(this)
            "pharmacy_terms" -> medViewModel.getPharmacyTermsApi(this)
            "medical_terms" -> medViewModel.getMedicalTermsApi(this)
            else -> medViewModel.getNIHLabApi(this)
        }
        data.observe(this) {
            when (it.status) {
                HttpStatus.LOADING -> Utility.showProgressDialog(getString(R.string.please_wait), this)
                HttpStatus.SUCCESS -> {
                    Utility.hideProgressDialog()
                    val items = it.data?.Entity
                    // A null or empty Entity list gets the same message as an error and is not
                    // saved, so the next open tries the API again.
                    if (items.isNullOrEmpty()) {
                        Toast.makeText(this, getString(R.string.data_not_found), Toast.LENGTH_LONG).show()
                    } else {
                        // The insert runs in its own IO coroutine and does not hold up
                        // showMedList. Once the row is stored, loadMedList reads this category
                        // from Room.
                        saveMedList(items)
                        showMedList(items)
                    }
                }
                HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                    Utility.hideProgressDialog()
                    Toast.makeText(this, getString(R.string.data_not_found), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * The bean's categoryName is medType, the same key loadMedList checks, which lets the next
     * open skip the API.
     */
    private fun saveMedList(items: List<ItemsBean>) {
        val medBean = MedBean().apply {
            categoryName = medType
            itemsList = items
        }
        val medDao = MedDatabase.getInstance(this).medDao()
        CoroutineScope(Dispatchers.IO).launch { medDao.insertCatData(medBean) }
    }

    /**
     * A row's label as the adapters show it: the test name when set, else the name.
     */
    private fun label(bean: ItemsBean): String =
        if (!bean.test_Name.isNullOrEmpty()) bean.test_Name!! else bean.name.orEmpty()

    /**
     * Example: labels "paracetamol", "Amoxicillin", "cetirizine" and "" sort case-insensitively,
     * then group by their upper-cased first character into "A", "C", "P", and "#" for the empty
     * label. toSortedMap puts "#" before the letters by string order, and each group keeps its
     * items' sorted order.
     */
    private fun showMedList(items: List<ItemsBean>) {
        medItems = items
        val parents: MutableList<Item> = items
            .sortedBy { label(it).lowercase(Locale.getDefault()) }
            .groupBy { label(it).firstOrNull()?.uppercaseChar()?.toString() ?: "#" }
            .toSortedMap()
            .map { (letter, beans) -> Parent(letter, beans.map { toChild(it) }.toMutableList()) }
            .toMutableList()
        // A new adapter replaces the old one on each call, with this activity as both context and
        // listener.
        binding.idRvMed.adapter = MedAdapter(parents, this, this)
    }

    private fun searchMed(text: String) {
        if (text.isEmpty()) {
            binding.idRvMedSearch.gone()
            binding.idRvMed.visible()
            return
        }
        val query = text.lowercase(Locale.getDefault())
        // Matching is a case-insensitive substring test on the label, so "PROFILE" finds "Lipid
        // Profile".
        val found = medItems.filter { label(it).lowercase(Locale.getDefault()).contains(query) }
        binding.idRvMedSearch.adapter = MedSearchAdapter(found.toMutableList(), this, this)
        binding.idRvMed.gone()
        binding.idRvMedSearch.visible()
    }

    private fun toChild(bean: ItemsBean) = Child(
        bean.MedicsId, bean.NIHInfoId, bean.name, bean.description, bean.full_Discription,
        bean.about, bean.test_Name, bean.View_Count, bean.Fav_Count
    )

    /**
     * The details screen gets the item as "medData" together with the same medType.
     */
    override fun onMedClick(data: Child) {
        startActivityCustom(
            Intent(this, MedicineDetailsActivity::class.java)
                .putExtra("medData", data)
                .putExtra("medType", medType)
        )
    }

    /**
     * The search list reports raw ItemsBean rows. Converting them here makes both lists open
     * details the same way.
     */
    override fun onMedAppOption(data: ItemsBean) = onMedClick(toChild(data))

    override fun onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes; destroy also
        // runs before super.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }
}
