/*
 * Shows the install screen. Tapping the start button closes it and returns RESULT_OK to the
 * caller; initData is empty because nothing is loaded.
 */
package com.renbera.mag.install

import android.content.Intent
import com.renbera.mag.R
import com.renbera.mag.base.EngineToolbarActivity
import com.renbera.mag.databinding.ActivityInstallBinding

/**
 * 安装界面：开始安装后带 start_download 返回首页，首页显示下载进度
 */
class InstallActivity : EngineToolbarActivity<ActivityInstallBinding>(R.layout.activity_install) {

    override fun initView() {
        title = "安装"
        binding.btnStartInstall.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("start_download", true))
            finish()
        }
    }

    override fun initData() {
    }
}
