/*
 * Tests the app list on MainActivity's nav_class tab: twelve rows with a name, package, icon and
 * switch, switch states saved per package through ModuleCacheManager, and a toggle made in
 * SuperUserDetailActivity reaching only its own row. openApps() builds a fresh activity on that
 * tab, and row() scrolls so that a position has a view holder. Restarts are checked by building a
 * second activity, which reads the same cache.
 */
package com.renbera.mag.performance

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.renbera.mag.MainActivity
import com.renbera.mag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ClassFragmentTest {

    // The cache manager is a process singleton that outlives one test's SharedPreferences.
    @Before
    fun clearCache() =
        ModuleCacheManager.getInstance(RuntimeEnvironment.getApplication()).clearAllCache()

    @Test
    fun listShowsAllAppsWithIconAndSwitch() {
        val main = openApps()
        // Twelve rows are expected, and the first and the last are checked in full.
        assertEquals(12, list(main).adapter!!.itemCount)
        assertRow(row(main, 0), "ADB WIFI", "com.rair.adbwifi", R.drawable.ic_adb_wifi, true)
        assertRow(row(main, 11), "MyAndroidTools", "cn.wq.myandroidtools", R.drawable.ic_myandroidtools, true)
    }

    @Test
    fun switchOffIsSavedPerPackageAndSurvivesRestart() {
        val main = openApps()
        // Row 3 is turned off.
        switchAt(main, 3).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(switchAt(main, 3).isChecked)

        val restarted = openApps()
        // Rows 3 and 4 share a name and an icon but differ in package, and only row 3 stays off,
        // so state follows the package and not the name.
        assertRow(row(restarted, 3), "HttpCanary", "com.guoshi.httpcanary", R.drawable.ic_httpcanary, false)
        assertRow(row(restarted, 4), "HttpCanary", "com.guoshi.httpcanary.premium", R.drawable.ic_httpcanary, true)
        assertTrue(switchAt(restarted, 0).isChecked)
    }

    @Test
    fun detailToggleUpdatesOnlyThatRowAndSurvivesRestart() {
        val main = openApps()
        row(main, 4).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SuperUserDetailActivity::class.java.name, started.component!!.className)
        // The started intent carries the row's package under module_package.
        assertEquals("com.guoshi.httpcanary.premium", started.getStringExtra("module_package"))

        val detail = Robolectric.buildActivity(SuperUserDetailActivity::class.java, started).setup().get()
        // The detail's root uses the same view ids as a list row, so assertRow checks it as well.
        assertRow(detail.binding.root, "HttpCanary", "com.guoshi.httpcanary.premium", R.drawable.ic_httpcanary, true)
        detail.binding.switchModule.performClick()
        // The result is delivered without the detail finishing, carrying whatever code and intent
        // the toggle set.
        shadowOf(main).receiveResult(started, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        ShadowLooper.idleMainLooper()

        // Of the first six rows only index 4 is off; row 3 with the same name is unchanged.
        assertEquals(listOf(true, true, true, true, false, true), (0..5).map { switchAt(main, it).isChecked })
        val restarted = openApps()
        // After a restart, row 3 is on because the cache was cleared before the test, and row 4
        // stays off.
        assertEquals(listOf(true, false), (3..4).map { switchAt(restarted, it).isChecked })
    }

    private fun openApps(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.nav_class
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun list(main: MainActivity): RecyclerView =
        main.supportFragmentManager.fragments.single { it.isVisible }.requireView()
            .findViewById(R.id.rv_modules)

    private fun row(main: MainActivity, position: Int): View {
        val rv = list(main)
        rv.scrollToPosition(position)
        // The idle lays out the scrolled position so its holder can be found; otherwise the `!!`
        // throws.
        ShadowLooper.idleMainLooper()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun switchAt(main: MainActivity, position: Int): SwitchMaterial =
        row(main, position).findViewById(R.id.switch_module)

    private fun assertRow(view: View, name: String, pkg: String, icon: Int, enabled: Boolean) {
        assertEquals(name, view.findViewById<TextView>(R.id.tv_module_name).text.toString())
        assertEquals(pkg, view.findViewById<TextView>(R.id.tv_module_package).text.toString())
        val drawable = view.findViewById<ImageView>(R.id.iv_module_icon).drawable
        assertNotNull(drawable)
        // createdFromResId compares the drawable resource the icon was loaded from.
        assertEquals(icon, shadowOf(drawable).createdFromResId)
        assertEquals(enabled, view.findViewById<SwitchMaterial>(R.id.switch_module).isChecked)
    }
}
