/*
 * Puts ModuleRemovedAdapter into a plain RecyclerView on a bare Activity with two removed modules.
 * It checks the texts bound into the second row and checks that the row's download icon hands the
 * callback that row's ModuleData.
 */
package com.renbera.mag.performance

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbera.mag.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ModuleRemovedAdapterTest {

    @Test
    fun rowsShowRemovedModulesAndDownloadReportsTheRowsModule() {
        // timestamp and isRemoved are passed by name; the rest go by position as name, version,
        // author, description and icon.
        val modules = listOf(
            ModuleData("A", "1.0", "ann", "first", R.drawable.ic_module_default, timestamp = "t1", isRemoved = true),
            ModuleData("B", "2.0", "bob", "second", R.drawable.ic_module_default, timestamp = "t2", isRemoved = true)
        )
        val clicked = mutableListOf<ModuleData>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ModuleRemovedAdapter(modules) { clicked += it }
        }
        activity.setContentView(list)
        // The idle lets the list lay out both rows so that their holders exist.
        ShadowLooper.idleMainLooper()

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("B", row.text(R.id.tv_module_name))
        // Version and author are joined into one line as "版本: <version> | 作者: <author>".
        assertEquals("版本: 2.0 | 作者: bob", row.text(R.id.tv_version_author))
        assertEquals("second", row.text(R.id.tv_description))
        assertEquals("t2", row.text(R.id.tv_timestamp))
        assertEquals("A", list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tv_module_name))

        row.findViewById<View>(R.id.iv_download).performClick()
        // One click on row 1's download icon must deliver module B once and nothing else.
        assertEquals(listOf(modules[1]), clicked)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
