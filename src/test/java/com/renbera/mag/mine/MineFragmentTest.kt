/*
 * Tests the module list on MainActivity's nav_mine tab: five modules, switch states saved through
 * ModuleCacheManager, remove and delete moving a card to the top as a removed row, a download
 * restoring a removed module at the end, and the ModuleDetailActivity round trip by activity
 * result. start() builds a fresh activity on that tab, and card() scrolls so that a row has a view
 * holder. Saved state is checked by starting a second activity, which reads the same cache.
 * Downloads are waited out in real time with Thread.sleep rather than by looper time alone.
 */
package com.renbera.mag.mine

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbera.mag.MainActivity
import com.renbera.mag.R
import com.renbera.mag.detail.ModuleDetailActivity
import com.renbera.mag.performance.ModuleCacheManager
import com.renbera.mag.performance.ModuleCardAdapter.RemovedViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * These are the card names in the list's initial order.
     */
    private val names = listOf("KFMark Enabler", "Log Catcher", "Move Certificates", "Riru (Riru - Core)", "Riru - EdXposed")

    // The cache is a process-wide singleton, so states saved by one test would reach the next.
    @Before
    fun clearCache() = ModuleCacheManager.getInstance(RuntimeEnvironment.getApplication()).clearAllCache()

    @Test
    fun showsFiveModuleCards() {
        val list = start().list()
        assertEquals(5, list.adapter!!.itemCount)
        names.forEachIndexed { i, name -> assertEquals(name, list.card(i).text(R.id.tv_module_name)) }
        val card = list.card(0)
        assertEquals("v1.0.3. 作者 dev_alpha", card.text(R.id.tv_version_author))
        assertEquals("A module can enable KFMark when device start.", card.text(R.id.tv_description))
        // The first module starts enabled.
        assertTrue(card.switch().isChecked)
    }

    @Test
    fun switchIsSavedAndRestored() {
        val list = start().list()
        list.card(1).switch().performClick()
        idle()
        assertFalse(list.card(1).switch().isChecked)
        // A second MainActivity reads the saved state: card 1 stays off and the untouched card 0
        // stays on.
        val fresh = start().list()
        assertFalse(fresh.card(1).switch().isChecked)
        assertTrue(fresh.card(0).switch().isChecked)
    }

    @Test
    fun removeAndDeleteMoveCardToTopAsRemoved() {
        val list = start().list()
        // Removing card 2 puts Move Certificates at 0 and shifts the rest down, which gives Move
        // Certificates, KFMark, Log Catcher, Riru Core, EdXposed, so card 3 is now Riru Core.
        list.card(2).findViewById<View>(R.id.tv_remove).performClick()
        idle()
        assertRemovedCard(list.card(0), "Move Certificates", "版本: 1.8 | 作者: dev_beta")
        list.card(3).findViewById<View>(R.id.iv_delete).performClick()
        idle()
        assertRemovedCard(list.card(0), "Riru (Riru - Core)", "版本: 19.7 | 作者: dev_gamma")
        assertEquals("Move Certificates", list.card(1).text(R.id.tv_module_name))
        // A removed row that showed download progress is reused for another removed module.
        val adapter = list.adapter!!
        // A holder is built and bound outside the list's own layout; it shows progress for row 0
        // and is then rebound to row 1, which must reset it to the download icon with the progress
        // hidden.
        val reused = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(reused, 0)
        (reused as RemovedViewHolder).showDownloadProgress()
        adapter.bindViewHolder(reused, 1)
        assertEquals(View.VISIBLE, reused.itemView.findViewById<View>(R.id.iv_download).visibility)
        assertEquals(View.GONE, reused.itemView.findViewById<View>(R.id.progress_download).visibility)

        // A fresh activity lists the removed modules at their first indices, 2 and 3, not at the
        // top, but still as removed rows.
        val fresh = start().list()
        assertRemovedCard(fresh.card(2), "Move Certificates", "版本: 1.8 | 作者: dev_beta")
        assertRemovedCard(fresh.card(3), "Riru (Riru - Core)", "版本: 19.7 | 作者: dev_gamma")
    }

    @Test
    fun downloadRestoresRemovedModuleAtEnd() {
        val list = start().list()
        // KFMark is already at index 0, so removing it leaves it there as a removed row.
        list.card(0).findViewById<View>(R.id.tv_remove).performClick()
        idle()
        val removed = list.card(0)
        removed.findViewById<View>(R.id.iv_download).performClick()
        // The progress view must show as soon as the download icon is clicked.
        assertEquals(View.VISIBLE, removed.findViewById<View>(R.id.progress_download).visibility)

        waitForDownload()
        // The restored module is expected at the last index, 4, as a normal card with a remove
        // action and no download icon.
        val card = list.card(4)
        assertEquals("KFMark Enabler", card.text(R.id.tv_module_name))
        assertNotNull(card.findViewById(R.id.tv_remove))
        assertNull(card.findViewById(R.id.iv_download))
        assertNull(start().list().card(0).findViewById(R.id.iv_download))
    }

    @Test
    fun removingAnotherModuleDuringDownloadKeepsBoth() {
        val list = start().list()
        list.card(0).findViewById<View>(R.id.tv_remove).performClick()
        idle()
        list.card(0).findViewById<View>(R.id.iv_download).performClick()
        // Log Catcher is removed while KFMark downloads, so it moves to the top and KFMark shifts
        // to index 1.
        list.card(1).findViewById<View>(R.id.tv_remove).performClick()
        idle()
        waitForDownload()
        val expected = listOf("Log Catcher", "Move Certificates", "Riru (Riru - Core)", "Riru - EdXposed", "KFMark Enabler")
        // When the download ends, KFMark goes to the end and Log Catcher stays at 0 as a removed
        // row.
        assertEquals(expected, (0..4).map { list.card(it).text(R.id.tv_module_name) })
        assertNotNull(list.card(0).findViewById(R.id.iv_download))
    }

    @Test
    fun leavingBeforeDownloadEndsDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Every uncaught throwable is collected, so an error thrown off the test's call path after
        // destroy still fails the test; the old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            controller.get().binding.bottomNav.selectedItemId = R.id.nav_mine
            idle()
            val list = controller.get().list()
            list.card(0).findViewById<View>(R.id.tv_remove).performClick()
            idle()
            list.card(0).findViewById<View>(R.id.iv_download).performClick()
            // The activity is destroyed while the download is pending, and the download is then
            // waited out.
            controller.destroy()
            waitForDownload()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun detailShowsModuleAndItsSwitchReturnsToCard() {
        val main = start()
        val (started, detail) = openDetail(main, 0)
        assertEquals("KFMark Enabler", detail.text(R.id.tv_module_name))
        assertEquals("版本: 1.0.3", detail.text(R.id.tv_module_version))
        assertEquals("作者: dev_alpha", detail.text(R.id.tv_module_author))
        assertEquals("A module can enable KFMark when device start.", detail.text(R.id.tv_module_description))
        assertEquals("安装时间: 2020年6月14日 10:34:29", detail.text(R.id.tv_module_timestamp))
        val icon = detail.findViewById<ImageView>(R.id.iv_module_icon).drawable
        // createdFromResId gives the resource the icon was loaded from, here the default module
        // icon.
        assertEquals(R.drawable.ic_module_default, shadowOf(icon).createdFromResId)
        val switch = detail.findViewById<CompoundButton>(R.id.switch_module)
        assertTrue(switch.isChecked)

        switch.performClick()
        // The detail's result code and intent, taken after the toggle, are delivered to
        // MainActivity, which must turn card 0 off.
        deliver(main, started, detail)
        assertFalse(main.list().card(0).switch().isChecked)
    }

    @Test
    fun detailRemoveAndDeleteCloseAndMoveCardToTop() {
        val main = start()
        // Position 2 is removed and then position 4 is deleted; after the first move the order is
        // Move Certificates, KFMark, Log Catcher, Riru Core, EdXposed, so position 4 is EdXposed.
        for ((pos, button) in listOf(2 to R.id.tv_remove, 4 to R.id.iv_delete)) {
            // The name is read before opening the detail, since the card moves once the result is
            // delivered.
            val name = main.list().card(pos).text(R.id.tv_module_name)
            val (started, detail) = openDetail(main, pos)
            detail.findViewById<View>(button).performClick()
            assertTrue(detail.isFinishing)
            deliver(main, started, detail)
            val top = main.list().card(0)
            assertEquals(name, top.text(R.id.tv_module_name))
            assertNotNull(top.findViewById(R.id.iv_download))
        }
    }

    @Test
    fun detailDownloadClosesAndRestoresModuleAtEnd() {
        val main = start()
        // Log Catcher is moved to the top as a removed row, so the detail opened for card 0 shows
        // the removed actions.
        main.list().card(1).findViewById<View>(R.id.tv_remove).performClick()
        idle()
        val (started, detail) = openDetail(main, 0)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_removed_actions).visibility)
        detail.findViewById<View>(R.id.iv_download).performClick()
        // The first wait lets the detail's download end and close the detail.
        waitForDownload()
        assertTrue(detail.isFinishing)

        deliver(main, started, detail)
        // The second wait, after the result arrives, gives the list time to restore Log Catcher to
        // index 4.
        waitForDownload()
        val card = main.list().card(4)
        assertEquals("Log Catcher", card.text(R.id.tv_module_name))
        assertNotNull(card.findViewById(R.id.tv_remove))
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.nav_mine
        idle()
        return activity
    }

    /**
     * Advances the paused main looper by 50 ms and runs whatever is due by then.
     */
    private fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    private fun waitForDownload() {
        // Real time passes here instead of only looper time, and the idle after it runs whatever
        // was posted back to the main thread.
        Thread.sleep(2300)
        idle()
    }

    private fun openDetail(main: MainActivity, pos: Int): Pair<Intent, ModuleDetailActivity> {
        main.list().card(pos).performClick()
        // The detail is started for a result, which deliver later hands back.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ModuleDetailActivity::class.java.name, started.component!!.className)
        return started to Robolectric.buildActivity(ModuleDetailActivity::class.java, started).setup().get()
    }

    private fun deliver(main: MainActivity, started: Intent, detail: ModuleDetailActivity) {
        shadowOf(main).receiveResult(started, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        idle()
    }

    private fun assertRemovedCard(card: View, name: String, versionAuthor: String) {
        assertEquals(name, card.text(R.id.tv_module_name))
        assertEquals(versionAuthor, card.text(R.id.tv_version_author))
        assertTrue(card.text(R.id.tv_timestamp).isNotEmpty())
        assertNotNull(card.findViewById(R.id.iv_download))
    }

    private fun MainActivity.list(): RecyclerView =
        supportFragmentManager.fragments.single { it.isVisible }.requireView().findViewById(R.id.rv_modules)

    private fun RecyclerView.card(pos: Int): View {
        // Scrolling and then idling lays the row out; otherwise an off-screen position has no
        // holder and the `!!` throws.
        scrollToPosition(pos)
        idle()
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.switch(): CompoundButton = findViewById(R.id.switch_module)
}
