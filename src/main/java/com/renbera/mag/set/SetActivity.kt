/*
 * Settings screen with two entries that open AboutUsActivity and ContactActivity; start launches
 * it.
 */
package com.renbera.mag.set

import android.content.Context
import android.content.Intent
import com.renbera.mag.R
import com.renbera.mag.base.EngineToolbarActivity
import com.renbera.mag.databinding.ActivitySetBinding
import com.renbera.mag.mine.AboutUsActivity
import com.renbera.mag.mine.ContactActivity

class SetActivity : EngineToolbarActivity<ActivitySetBinding>(R.layout.activity_set) {

    override fun initView() {
        title = "设置"
        binding.tvAboutUs.setOnClickListener { AboutUsActivity.start(this) }
        binding.tvContact.setOnClickListener { ContactActivity.start(this) }
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // An explicit Intent with no extras, since the screen reads no input.
            context.startActivity(Intent(context, SetActivity::class.java))
        }
    }
}
