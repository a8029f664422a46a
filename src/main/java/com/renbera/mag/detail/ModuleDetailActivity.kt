/*
 * Shows one module's details from the values in the launching Intent and lets the user toggle,
 * remove or restore that module. onCreate gets the shared ModuleCacheManager, binds the layout,
 * attaches the listeners and then fills the views. Each action builds a key from the module's
 * name, version and author, writes the change through the cache manager, and sets an activity
 * result. That result carries the list position back to the caller, along with a flag saying which
 * action happened.
 */
package com.renbera.mag.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renbera.mag.R
import com.renbera.mag.databinding.ActivityModuleDetailBinding
import com.renbera.mag.performance.ModuleCacheManager

class ModuleDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityModuleDetailBinding
    /**
     * Stays -1 when the caller passes no position, and it is echoed unchanged in every result
     * Intent.
     */
    private var modulePosition = -1
    private var moduleIsRemoved = false
    /**
     * Empty until loadModuleData runs, so cache keys are only meaningful once the views have been
     * filled.
     */
    private var moduleName = ""
    private var moduleIsEnabled = true
    private lateinit var cacheManager: ModuleCacheManager

    companion object {
        const val EXTRA_MODULE_NAME = "module_name"
        const val EXTRA_MODULE_VERSION = "module_version"
        const val EXTRA_MODULE_AUTHOR = "module_author"
        const val EXTRA_MODULE_DESCRIPTION = "module_description"
        const val EXTRA_MODULE_ICON_RES_ID = "module_icon_res_id"
        const val EXTRA_MODULE_POSITION = "module_position"
        const val EXTRA_MODULE_IS_REMOVED = "module_is_removed"
        const val EXTRA_MODULE_TIMESTAMP = "module_timestamp"
        const val EXTRA_MODULE_IS_ENABLED = "module_is_enabled"
        /**
         * Each result Intent sets exactly one of these four boolean flags, so the caller can tell
         * a toggle, a text-button removal, an icon deletion or a restore apart.
         */
        const val RESULT_MODULE_REMOVED = "module_removed"
        const val RESULT_MODULE_DELETED = "module_deleted"
        const val RESULT_MODULE_TOGGLED = "module_toggled"
        const val RESULT_MODULE_DOWNLOADED = "module_downloaded"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Fetched before any listener can fire, because every handler below writes through it.
        cacheManager = ModuleCacheManager.getInstance(this)
        
        binding = ActivityModuleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setupStatusBar()
        // Listeners are attached before loadModuleData, so the switch assignment in loadModuleData
        // reaches the toggle handler, which ignores a state that is already stored.
        initView()
        loadModuleData()
    }

    private fun setupStatusBar() {
        // A white status bar paired with the light-status-bar flag, so the system icons are drawn
        // dark and stay visible.
        window.statusBarColor = resources.getColor(R.color.white, theme)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun initView() {
        // 返回按钮
        binding.ivBack.setOnClickListener {
            // Closing here keeps any result an earlier toggle set; with none, the caller gets the
            // default cancelled result.
            finish()
        }
        
        // 模块开关
        binding.switchModule.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == moduleIsEnabled) return@setOnCheckedChangeListener
            // Updated before the key and result are built, so both carry the new state.
            moduleIsEnabled = isChecked
            
            // 生成缓存key
            val moduleKey = "${moduleName}_${intent.getStringExtra(EXTRA_MODULE_VERSION)}_${intent.getStringExtra(EXTRA_MODULE_AUTHOR)}".hashCode().toString()
            cacheManager.updateModuleEnabled(moduleKey, moduleName, moduleIsEnabled)
            
            // 发送结果回调
            val resultIntent = Intent()
            resultIntent.putExtra(RESULT_MODULE_TOGGLED, true)
            resultIntent.putExtra(EXTRA_MODULE_POSITION, modulePosition)
            resultIntent.putExtra(EXTRA_MODULE_IS_ENABLED, moduleIsEnabled)
            // Sets the result without finishing, so repeated toggles overwrite it and the caller
            // sees only the last state once the user leaves.
            setResult(RESULT_OK, resultIntent)
        }
        
        // 删除模块文字按钮
        binding.tvRemove.setOnClickListener {
            moduleIsRemoved = true
            
            // 生成缓存key
            val moduleKey = "${moduleName}_${intent.getStringExtra(EXTRA_MODULE_VERSION)}_${intent.getStringExtra(EXTRA_MODULE_AUTHOR)}".hashCode().toString()
            // Marks the entry as removed in the cache before the result is sent, so the cache
            // already holds the change when the caller handles the result.
            cacheManager.updateModuleRemoved(moduleKey, moduleName, true)
            
            // 发送结果回调
            val resultIntent = Intent()
            resultIntent.putExtra(RESULT_MODULE_REMOVED, true)
            resultIntent.putExtra(EXTRA_MODULE_POSITION, modulePosition)
            resultIntent.putExtra(EXTRA_MODULE_IS_REMOVED, moduleIsRemoved)
            setResult(RESULT_OK, resultIntent)
            
            // 返回上一页
            finish()
        }
        
        // 删除图标
        binding.ivDelete.setOnClickListener {
            // Same steps as the text button, except that the result carries the deleted flag
            // instead of the removed flag.
            moduleIsRemoved = true
            
            // 生成缓存key
            val moduleKey = "${moduleName}_${intent.getStringExtra(EXTRA_MODULE_VERSION)}_${intent.getStringExtra(EXTRA_MODULE_AUTHOR)}".hashCode().toString()
            cacheManager.updateModuleRemoved(moduleKey, moduleName, true)
            
            // 发送结果回调
            val resultIntent = Intent()
            resultIntent.putExtra(RESULT_MODULE_DELETED, true)
            resultIntent.putExtra(EXTRA_MODULE_POSITION, modulePosition)
            resultIntent.putExtra(EXTRA_MODULE_IS_REMOVED, moduleIsRemoved)
            setResult(RESULT_OK, resultIntent)
            
            // 返回上一页
            finish()
        }
    }

    private fun loadModuleData() {
        // Read first, because the result Intents built by the handlers depend on it.
        modulePosition = intent.getIntExtra(EXTRA_MODULE_POSITION, -1)
        moduleName = intent.getStringExtra(EXTRA_MODULE_NAME) ?: "未知模块"
        val moduleVersion = intent.getStringExtra(EXTRA_MODULE_VERSION) ?: "未知版本"
        val moduleAuthor = intent.getStringExtra(EXTRA_MODULE_AUTHOR) ?: "未知作者"
        val moduleDescription = intent.getStringExtra(EXTRA_MODULE_DESCRIPTION) ?: "暂无描述"
        val moduleTimestamp = intent.getStringExtra(EXTRA_MODULE_TIMESTAMP) ?: "未知时间"
        // Falls back to the default module icon when the caller sends no resource id.
        val moduleIconResId = intent.getIntExtra(EXTRA_MODULE_ICON_RES_ID, R.drawable.ic_module_default)
        moduleIsEnabled = intent.getBooleanExtra(EXTRA_MODULE_IS_ENABLED, true)
        // Decides below which action panel is shown.
        moduleIsRemoved = intent.getBooleanExtra(EXTRA_MODULE_IS_REMOVED, false)
        
        binding.tvModuleName.text = moduleName
        binding.tvModuleVersion.text = "版本: $moduleVersion"
        binding.tvModuleAuthor.text = "作者: $moduleAuthor"
        binding.tvModuleDescription.text = moduleDescription
        binding.tvModuleTimestamp.text = "安装时间: $moduleTimestamp"
        binding.ivModuleIcon.setImageResource(moduleIconResId)
        // Assigning isChecked after the listener is registered runs the toggle handler, which
        // returns at once because moduleIsEnabled already holds this value.
        binding.switchModule.isChecked = moduleIsEnabled
        
        // The download listener is attached only in this branch, so a module that isn't removed
        // has no restore path.
        if (moduleIsRemoved) {
            // 已删除状态 - 显示已删除模块界面
            binding.llNormalActions.visibility = View.GONE
            binding.llRemovedActions.visibility = View.VISIBLE
            
            // 设置下载按钮点击事件
            binding.ivDownload.setOnClickListener {
                // 开始下载 - 模拟下载过程
                Thread {
                    try {
                        // The sleep runs on a background thread so the UI stays responsive, and
                        // the catch absorbs the InterruptedException the sleep can throw.
                        Thread.sleep(2000) // 模拟下载时间
                        // Posts back to the main thread, so the cache write, setResult and finish
                        // all run there.
                        runOnUiThread {
                            // 生成缓存key
                            val moduleKey = "${moduleName}_${intent.getStringExtra(EXTRA_MODULE_VERSION)}_${intent.getStringExtra(EXTRA_MODULE_AUTHOR)}".hashCode().toString()
                            // Passing false clears the removed mark under the same key that the
                            // remove handlers set.
                            cacheManager.updateModuleRemoved(moduleKey, moduleName, false)
                            
                            // 发送结果回调
                            val resultIntent = Intent()
                            resultIntent.putExtra(RESULT_MODULE_DOWNLOADED, true)
                            resultIntent.putExtra(EXTRA_MODULE_POSITION, modulePosition)
                            // Sent as a literal false rather than the field, because the field
                            // still holds true from loading.
                            resultIntent.putExtra(EXTRA_MODULE_IS_REMOVED, false)
                            setResult(RESULT_OK, resultIntent)
                            
                            // 返回上一页
                            finish()
                        }
                    } catch (e: Exception) {
                        // 忽略异常
                    }
                }.start()
            }
        } else {
            // 正常状态 - 显示正常模块界面
            binding.llNormalActions.visibility = View.VISIBLE
            binding.llRemovedActions.visibility = View.GONE
        }
        
        // 设置标题
        binding.tvTitle.text = moduleName
    }
}
