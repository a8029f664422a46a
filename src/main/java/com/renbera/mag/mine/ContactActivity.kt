/*
 * Shows the contact screen, which loads no data. Setup makes the status bar transparent in dark
 * mode and titles the toolbar with the mine_message string. start() opens it with a bare intent.
 */
package com.renbera.mag.mine

import android.content.Context
import android.content.Intent
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import androidx.core.content.ContextCompat
import com.renbera.mag.R
import com.renbera.mag.base.EngineToolbarActivity
import com.renbera.mag.databinding.ActivityContactBinding

class ContactActivity : EngineToolbarActivity<ActivityContactBinding>(R.layout.activity_contact) {

    override fun initView() {
        // 状态栏透明 + 深色模式
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)

        // 标题
        title = getString(R.string.mine_message)
    }

    override fun initData() {
        // 无需额外数据，保留空实现
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so each launch shows the same content.
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }
}
