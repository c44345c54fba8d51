/*
 * Opens category lists both from Home's tiles and directly by intent. It checks the letters,
 * expand and collapse, both searches, the details page, the Room cache and the failure messages.
 * Each test starts the stub server first, and tests that stop it restart it in finally so later
 * tests still have it. Screens are compared as ordered lists of visible texts, where "- " marks an
 * expanded item under its letter.
 */
package com.dalrotra.mediinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.mediinfo.room.MedDatabase
import com.dalrotra.mediinfo.view.adapter.MedAdapter
import com.dalrotra.mediinfo.view.activity.MainActivity
import com.dalrotra.mediinfo.view.activity.MedicineActivity
import com.dalrotra.mediinfo.view.activity.MedicineDetailsActivity
import com.dalrotra.mediinfo.view.model.Child
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home's tiles, a category's A-Z list, its search and the details page. */
@RunWith(RobolectricTestRunner::class)
class MedicineTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() = StubServer.start()

    /**
     * Goes through MainActivity so the tile's own click builds the intent; launchNext then takes
     * the MedicineActivity it started.
     */
    private fun openFromHome(tile: Int): MedicineActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("Home") { main.findViewById<View>(tile) != null }
        main.requireViewById<View>(tile).performClick()
        return launchNext(MedicineActivity::class.java).get()
    }

    /**
     * Skips Home by building the intent with medType directly.
     */
    private fun open(medType: String): MedicineActivity = Robolectric.buildActivity(
        MedicineActivity::class.java, Intent(app, MedicineActivity::class.java).putExtra("medType", medType)
    ).setup().get()

    private fun screen(activity: Activity) = visibleTexts(activity.window.decorView)

    /**
     * Clicks the parent of the matched text view, the row that holds the click.
     */
    private fun click(activity: Activity, text: String) =
        (viewWithText(activity.window.decorView, text)!!.parent as View).performClick()

    @Test
    fun categoryShowsLettersThatExpandAndItemsThatOpenDetails() {
        val list = openFromHome(R.id.idCvDrugInfo)
        waitFor("letters") { screen(list).contains("P") }
        // At first only the title and the collapsed letter headers show.
        assertEquals(listOf("Drug Info", "A", "C", "I", "P"), screen(list))

        click(list, "A")
        waitFor("expanded") { screen(list).contains("- Amoxicillin") }
        assertEquals(listOf("Drug Info", "A", "- Amoxicillin", "C", "I", "P"), screen(list))
        // A second click on the same letter collapses it.
        click(list, "A")
        waitFor("collapsed") { !screen(list).contains("- Amoxicillin") }

        click(list, "P")
        waitFor("expanded") { screen(list).contains("- Paracetamol") }
        click(list, "- Paracetamol")
        val details = launchNext(MedicineDetailsActivity::class.java).get()
        // medType must reach the details screen unchanged.
        assertEquals("drug_info", details.intent.getStringExtra("medType"))
        assertEquals(listOf("Drug Info", "Paracetamol", "Relieves pain and fever."), screen(details))
    }

    @Test
    fun lettersListFilterKeepsExpandedLettersApart() {
        val list = open("drug_info")
        waitFor("letters") { screen(list).contains("P") }
        val adapter = list.requireViewById<RecyclerView>(R.id.idRvMed).adapter as MedAdapter
        click(list, "A")
        waitFor("expanded") { screen(list).contains("- Amoxicillin") }
        // MedAdapter's own filter publishes its result later, hence the wait. A letter expanded
        // before filtering comes back collapsed.
        adapter.filter.filter("amox")
        waitFor("filtered") { screen(list) == listOf("Drug Info", "A") }

        click(list, "A")
        waitFor("expanded in the search") { screen(list).contains("- Amoxicillin") }
        // Clearing the filter shows every letter collapsed again, even though A was expanded in
        // the filtered list.
        adapter.filter.filter("")
        waitFor("all letters") { screen(list) == listOf("Drug Info", "A", "C", "I", "P") }
        click(list, "A")
        waitFor("expanded again") { screen(list) == listOf("Drug Info", "A", "- Amoxicillin", "C", "I", "P") }
    }

    @Test
    fun searchNarrowsByTestNameAndOpensTheFoundItem() {
        val list = openFromHome(R.id.idCvMedicalTest)
        waitFor("letters") { screen(list).contains("T") }
        list.requireViewById<View>(R.id.idIvSearch).performClick()
        val search = list.requireViewById<androidx.appcompat.widget.SearchView>(R.id.idSearchInvoice)
        // An upper-case query still matches, because searchMed lowercases both sides and matches
        // on test_Name.
        search.setQuery("PROFILE", false)
        waitFor("results") { screen(list).contains("- Lipid Profile") }
        assertTrue(screen(list).containsAll(listOf("- Lipid Profile", "- Thyroid Profile")))
        assertFalse(screen(list).contains("- Complete Blood Count"))
        // While results show, the letter list is hidden.
        assertEquals(View.GONE, list.requireViewById<View>(R.id.idRvMed).visibility)

        click(list, "- Thyroid Profile")
        val details = launchNext(MedicineDetailsActivity::class.java).get()
        // The item travels as a Serializable Child, and its test_Name is the label that was
        // clicked.
        assertEquals("Thyroid Profile", (details.intent.getSerializableExtra("medData") as Child).test_Name)
        assertEquals(listOf("Medical Tests", "Thyroid Profile", "Checks T3, T4 and TSH."), screen(details))

        // An empty query brings the letter list back and hides the results.
        search.setQuery("", false)
        waitFor("letters again") { list.requireViewById<View>(R.id.idRvMed).isShown }
        assertEquals(View.GONE, list.requireViewById<View>(R.id.idRvMedSearch).visibility)
    }

    @Test
    fun storedCategoryOpensWithTheServerDown() {
        val first = open("ayurveda_medicine")
        waitFor("letters") { screen(first).contains("T") }
        val dao = MedDatabase.getInstance(app).medDao()
        // The insert runs in its own coroutine and may land after the list shows, so the test
        // waits for the row. Room refuses main-thread queries by default, hence IO inside
        // runBlocking.
        waitFor("stored") { runBlocking { withContext(Dispatchers.IO) { dao.isCheckDataExist("ayurveda_medicine") } } }
        StubServer.stop()
        try {
            val again = open("ayurveda_medicine")
            waitFor("letters from Room") { screen(again).contains("T") }
            // With the server stopped, this second open can only have come from Room.
            assertEquals(listOf("Ayurveda", "A", "B", "T"), screen(again))
        } finally {
            StubServer.start()
        }
    }

    @Test
    fun failuresAreShownNotCrashedOn() {
        StubServer.stop()
        try {
            // Server down takes the error path: a "Data not found" toast and only the title on
            // screen.
            val list = open("homeo_medicine")
            waitFor("message") { ShadowToast.getTextOfLatestToast() == "Data not found" }
            assertEquals(listOf("Homeo Medicine"), screen(list))
        } finally {
            StubServer.start()
        }
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clears the active network so the connectivity check fails before any request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        open("pharmacy_terms")
        waitFor("message") { ShadowToast.getTextOfLatestToast() == "Please check your internet connection" }
    }
}
