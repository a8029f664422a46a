/*
 * Drives MainActivity's home page under Robolectric to check the Magisk install flow through
 * InstallActivity results, the app-install dialog, the timed download progress rows, click
 * throttling on the support links, the feed slot gated by SerialConfig.adFlag, and navigation from
 * settings to the about and contact screens. The main looper is paused, so each helper click
 * drains it before any assertion, and idleFor moves the clock forward so timed ticks fire. Results
 * from activities started for a result are handed back by hand with receiveResult, because nothing
 * in the test routes them to MainActivity.
 */
package com.renbera.mag.homepage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renbera.mag.MainActivity
import com.renbera.mag.R
import com.renbera.mag.base.EngineToolbarActivity
import com.renbera.mag.install.InstallActivity
import com.renbera.mag.mine.AboutUsActivity
import com.renbera.mag.mine.ContactActivity
import com.renbera.mag.set.SetActivity
import com.renbera.mag.splash.SerialConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    /**
     * Builds MainActivity through create, start and resume with setup(), passes the instance to
     * block, and `use` closes the controller once block returns or throws.
     */
    private fun home(block: (MainActivity) -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { block(it.get()) }

    private fun Activity.click(id: Int) {
        // The `!!` makes a missing id fail at once instead of at a later assertion, and idling the
        // main looper runs anything the click handler posted.
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.vis(id: Int) = findViewById<View>(id)!!.visibility

    private fun Activity.feedCount() = findViewById<ViewGroup>(R.id.feed_container)!!.childCount

    /**
     * Advances the main looper's clock by ms and runs every task due in that window, which is how
     * the 500 ms download ticks and throttle windows are crossed.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Walks the 500 ms ticks to "下载完成", then the 2 s hold; checks row, button and toast. */
    private fun assertDownload(a: Activity, status: Int, row: Int, button: Int, toast: String) {
        // A download that has just started must already show its progress row and hide its trigger
        // button.
        assertEquals(View.VISIBLE, a.vis(row))
        assertEquals(View.GONE, a.vis(button))
        // This gives ten readings, 10% through 100%, with the first taken before any time passes,
        // so the sequence spans 5 s before "下载完成" must show.
        for (p in 10..100 step 10) {
            assertEquals("下载中... $p%", a.text(status))
            idleFor(500)
        }
        assertEquals("下载完成", a.text(status))
        assertEquals(View.VISIBLE, a.vis(row))
        // After the done text the row is expected to stay up for 2 s, and only then do the button,
        // the hidden row and the toast appear.
        idleFor(2000)
        assertEquals(View.VISIBLE, a.vis(button))
        assertEquals(View.GONE, a.vis(row))
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Takes the next recorded startActivityForResult call off the shadow's queue, so each call
     * returns a different start.
     */
    private fun startedFrom(a: Activity): Intent = shadowOf(a).nextStartedActivityForResult.intent

    @Test
    fun installReturnsStartDownloadAndShowsProgress() = home { a ->
        a.click(R.id.btn_install)
        // The first round is the cancel path, where InstallActivity is left with the back button.
        val cancelled = startedFrom(a)
        assertEquals(InstallActivity::class.java.name, cancelled.component!!.className)
        val back = Robolectric.buildActivity(InstallActivity::class.java, cancelled).setup().get()
        back.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
        // The cancelled result is fed into MainActivity as if InstallActivity had returned it.
        shadowOf(a).receiveResult(cancelled, shadowOf(back).resultCode, shadowOf(back).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // A cancelled install must not start the download and must leave the install button
        // showing.
        assertEquals(View.GONE, a.vis(R.id.ll_download_progress))
        assertTrue(a.findViewById<View>(R.id.btn_install)!!.isShown)

        // The 500 ms pause waits out the click throttle, which supportLinksToastAndThrottle shows
        // blocking a repeat click made with no time in between.
        idleFor(500)
        a.click(R.id.btn_install)
        val started = startedFrom(a)
        val install = Robolectric.buildActivity(InstallActivity::class.java, started).setup().get()
        // The start button is expected to finish InstallActivity, and its result code and intent
        // are then delivered unchanged.
        install.click(R.id.btn_start_install)
        assertTrue(install.isFinishing)
        shadowOf(a).receiveResult(started, shadowOf(install).resultCode, shadowOf(install).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertDownload(a, R.id.tv_download_status, R.id.ll_download_progress, R.id.btn_install, "Magisk下载完成")
    }

    @Test
    fun manageDialogButtons() = home { a ->
        fun open(): AppInstallDialog {
            idleFor(500)
            a.click(R.id.btn_manage)
            return ShadowDialog.getLatestDialog() as AppInstallDialog
        }
        // Every dialog button is expected to close the dialog.
        fun AppInstallDialog.press(id: Int) {
            findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(isShowing)
        }
        // Cancelling must neither show a toast nor start the app download.
        val toasts = ShadowToast.shownToastCount()
        open().press(R.id.btn_cancel)
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(View.GONE, a.vis(R.id.ll_app_download_progress))

        open().press(R.id.btn_log)
        assertEquals("查看日志", ShadowToast.getTextOfLatestToast())

        // The install button starts a second download with its own status text and row, and it
        // hides btn_manage in place of btn_install.
        open().press(R.id.btn_install)
        assertDownload(a, R.id.tv_app_download_status, R.id.ll_app_download_progress, R.id.btn_manage, "App下载完成")
    }

    @Test
    fun leavingDuringBothDownloadsStopsThem() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        a.click(R.id.btn_manage)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_install)!!.performClick()
        // Both downloads now run at once, the app one from the dialog and the Magisk one from the
        // result below.
        a.click(R.id.btn_install)
        val started = startedFrom(a)
        // RESULT_OK with start_download=true is handed over directly, without building
        // InstallActivity.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("start_download", true))
        // After 1000 ms, which is two ticks, the Magisk progress row must be showing.
        idleFor(1000)
        assertEquals(View.VISIBLE, a.vis(R.id.ll_download_progress))
        // The activity is destroyed mid-download, and 8000 ms is longer than a full 5 s plus 2 s
        // run; with no assertion, the test passes only if no pending tick throws after destroy.
        controller.destroy()
        idleFor(8000)
    }

    @Test
    fun supportLinksToastAndThrottle() = home { a ->
        for ((id, msg) in listOf(R.id.btn_patreon to "打开Patreon", R.id.btn_paypal to "打开PayPal")) {
            a.click(id)
            assertEquals(msg, ShadowToast.getTextOfLatestToast())
            val count = ShadowToast.shownToastCount()
            a.click(id)
            assertEquals(count, ShadowToast.shownToastCount())
            idleFor(500)
            a.click(id)
            assertEquals(count + 1, ShadowToast.shownToastCount())
        }
    }

    @Test
    fun feedAdOnlyWhenFlagSet() {
        // With the default flag of 0 the feed container stays empty.
        home { a -> assertEquals(0, a.feedCount()) }
        // adFlag is process-wide static state, so it is reset in finally to keep later tests in
        // the same JVM at 0.
        SerialConfig.adFlag = 1
        try {
            home { a -> assertEquals(1, a.feedCount()) }
        } finally {
            SerialConfig.adFlag = 0
        }
    }

    @Test
    fun settingsOpensAboutAndContact() = home { a ->
        a.click(R.id.iv_set)
        // Settings is opened with a plain start rather than for a result, so nextStartedActivity
        // is read here.
        val set = Robolectric.buildActivity(SetActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()

        // Clicks a settings row, checks that the started intent targets cls, and builds that
        // screen from the same intent.
        fun <T : EngineToolbarActivity<*>> open(row: Int, cls: Class<T>): T {
            set.click(row)
            val intent = shadowOf(set).nextStartedActivity
            assertEquals(cls.name, intent.component!!.className)
            return Robolectric.buildActivity(cls, intent).setup().get()
        }
        // The toolbar's left action is expected to finish the screen.
        fun EngineToolbarActivity<*>.leave() {
            click(R.id.actionLeft)
            assertTrue(isFinishing)
        }

        val about = open(R.id.tv_about_us, AboutUsActivity::class.java)
        assertEquals(about.getString(R.string.about_version), about.text(R.id.actionTitle))
        // The version line is the R.string.version template filled with "1.0.0".
        assertEquals(String.format(about.getString(R.string.version), "1.0.0"), about.text(R.id.version_name))
        about.leave()

        val contact = open(R.id.tv_contact, ContactActivity::class.java)
        assertEquals(contact.getString(R.string.mine_message), contact.text(R.id.actionTitle))
        contact.leave()
        set.leave()
    }
}
