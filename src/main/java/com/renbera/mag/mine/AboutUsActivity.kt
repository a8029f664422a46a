/*
 * Shows the about screen. Setup makes the status bar transparent in dark mode, fills the version
 * label by formatting the version string with the app's version name, and sets the toolbar title.
 * start() opens it with no extras.
 */
package com.renbera.mag.mine

import android.content.Context
import android.content.Intent
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import androidx.core.content.ContextCompat
import com.renbera.mag.R
import com.renbera.mag.base.EngineToolbarActivity
import com.renbera.mag.databinding.ActivityAboutUsBinding
import com.renbera.mag.utils.StringUtils

class AboutUsActivity : EngineToolbarActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {

    override fun initView() {
        // 设置状态栏透明，并使用深色模式
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)

        // 显示版本名
        binding.versionName.text = String.format(getString(R.string.version), StringUtils.getAppVersionName())

        // The title comes from a resource id, so it follows the app's current language.
        setTitle(R.string.about_version)
    }

    override fun initData() {
        // 留空
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent names only the target class, so the screen needs no input.
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
