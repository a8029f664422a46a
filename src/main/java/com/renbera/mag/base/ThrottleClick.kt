package com.renbera.mag.base

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops repeat clicks arriving within [interval] ms of the last accepted one.
 */
fun View.throttleClick(interval: Long = 500, block: (View) -> Unit) {
    // Each throttleClick call keeps its own timestamp, so views never share a throttle.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With 500 ms, clicks at 1000, 1300 and 1500 ms: the first and third run.
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            block(it)
        }
    }
}
