// Stand-in for the ad service, which is not rebuilt here: it only puts a visible placeholder into
// the container that the real feed ad would fill.
package com.renbera.mag.ad

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

object AdUtil {

    fun requestFeedsAd(activity: Activity, container: ViewGroup) {
        val placeholder = TextView(activity).apply {
            text = "广告位"
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.parseColor("#FFF3E0"))
            minHeight = (80 * activity.resources.displayMetrics.density).toInt()
        }
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
