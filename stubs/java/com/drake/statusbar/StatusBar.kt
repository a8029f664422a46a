// Stand-in for the statusbar library (com.drake.statusbar), which no registry here serves: a small
// working replacement of the two calls the app makes.
package com.drake.statusbar

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt

/** Sets the status bar colour. */
fun Activity.statusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

/** true: dark status bar icons (for light backgrounds); false: light icons. */
fun Activity.darkMode(darkMode: Boolean = true) {
    val decorView = window.decorView
    decorView.systemUiVisibility = if (darkMode) {
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
