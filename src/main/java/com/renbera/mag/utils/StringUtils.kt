/*
 * Reads versionName from the app's own package info and returns an empty string when none is set.
 */
package com.renbera.mag.utils

import com.renbera.mag.App

object StringUtils {

    /**
     * 获取应用版本名（清单中的 versionName）
     */
    fun getAppVersionName(): String {
        val app = App.instance
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
