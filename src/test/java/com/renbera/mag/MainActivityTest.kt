/*
 * Checks that MainActivity opens on the home tab, and that switching tabs shows a module list with
 * 12 items on the class tab and 5 on the mine tab.
 */
package com.renbera.mag

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeAndTabsShowAppsAndModules() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.nav_home, activity.binding.bottomNav.selectedItemId)
            assertTrue(activity.findViewById<android.view.View>(R.id.btn_install).isShown)

            activity.binding.bottomNav.selectedItemId = R.id.nav_class
            // Runs pending main-thread work so the tab change has taken effect before the visible
            // fragment is looked up.
            ShadowLooper.idleMainLooper()
            val apps = visibleList(activity)
            assertEquals(12, apps.adapter!!.itemCount)
            // A non-zero child count shows that rows were actually laid out, not just counted by
            // the adapter.
            assertTrue(apps.childCount > 0)

            activity.binding.bottomNav.selectedItemId = R.id.nav_mine
            ShadowLooper.idleMainLooper()
            assertEquals(5, visibleList(activity).adapter!!.itemCount)
        }
    }

    /**
     * single fails unless exactly one fragment is visible, so a previous tab still showing also
     * fails the test.
     */
    private fun visibleList(activity: MainActivity): RecyclerView =
        activity.supportFragmentManager.fragments.single { it.isVisible }.requireView()
            .findViewById<RecyclerView>(R.id.rv_modules)!!
}
