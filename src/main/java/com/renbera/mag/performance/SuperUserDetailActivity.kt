/*
 * Shows one module and lets the user toggle it. The module is rebuilt from intent extras and shown
 * in the bound views. Each switch change is saved through ModuleCacheManager and set as this
 * screen's result.
 */
package com.renbera.mag.performance

import android.content.Intent
import com.renbera.mag.R
import com.renbera.mag.base.EngineToolbarActivity
import com.renbera.mag.databinding.ActivitySuperUserDetailBinding

/**
 * 超级用户详情：开关状态按 ModuleItem.uniqueId 保存到缓存，并把结果返回给 ClassFragment
 */
class SuperUserDetailActivity :
        EngineToolbarActivity<ActivitySuperUserDetailBinding>(R.layout.activity_super_user_detail) {

    override fun initView() {
        // Missing extras fall back to empty strings, the default module icon and enabled = true,
        // so an incomplete intent still opens the screen.
        val module = ModuleItem(
            name = intent.getStringExtra("module_name") ?: "",
            packageName = intent.getStringExtra("module_package") ?: "",
            iconResId = intent.getIntExtra("module_icon", R.drawable.ic_module_default),
            isEnabled = intent.getBooleanExtra("module_enabled", true)
        )
        title = module.name
        binding.tvModuleName.text = module.name
        binding.tvModulePackage.text = module.packageName
        binding.ivModuleIcon.setImageResource(module.iconResId)
        // The state is set before the listener, so opening the screen reports no change.
        binding.switchModule.isChecked = module.isEnabled
        binding.switchModule.setOnCheckedChangeListener { _, isChecked ->
            ModuleCacheManager.getInstance(this).updateModuleEnabled(module.uniqueId, module.name, isChecked)
            val resultIntent = Intent()
                .putExtra("result_module_toggled", true)
                .putExtra("module_name", module.name)
                .putExtra("module_package", module.packageName)
                .putExtra("module_enabled", isChecked)
            // Each toggle replaces the previous result, so the caller gets the state from the last
            // change; with no toggle it gets the default canceled result.
            setResult(RESULT_OK, resultIntent)
        }
    }

    override fun initData() {
    }
}
