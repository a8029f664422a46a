/*
 * start drives MainActivity through its lifecycle and drains the main looper before reading the
 * window. printTexts then walks the decor view tree depth-first, and the same tree is drawn into a
 * bitmap.
 */
package com.renbera.mag

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (see README): runs the real MainActivity on Robolectric, prints the texts the
 * screen shows and writes a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val root = controller.get().window.decorView
            printTexts(root)
            // Width and height come from the layout pass, so both must be non-zero here or
            // createBitmap throws.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshot.png")
            // PNG is lossless, so the quality value 100 has no effect.
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        }
    }

    private fun printTexts(view: View) {
        // A view that is not shown hides its whole subtree, so the walk stops there.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("screen: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
