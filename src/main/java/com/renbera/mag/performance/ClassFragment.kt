/*
 * Shows a fixed list of module entries in a RecyclerView, lets the user flip each entry's enabled
 * flag, and opens a detail screen for an entry when its row is tapped. initData fills the shared
 * modules list, applies cached enabled flags from ModuleCacheManager, and then refreshes the
 * adapter. The adapter holds this same list instance, so changes to a ModuleItem show on the next
 * bind. Switch changes write the flag to the item and to the cache, while results from the detail
 * screen update the matching row in place. setupRecyclerView must run before loadModules, because
 * loadModules calls notifyDataSetChanged on moduleAdapter, which is lateinit.
 */
package com.renbera.mag.performance

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.renbera.mag.R
import com.renbera.mag.base.EngineFragment
import com.renbera.mag.databinding.FragmentClassBinding

class ClassFragment : EngineFragment<FragmentClassBinding>(R.layout.fragment_class) {

    private lateinit var moduleAdapter: ModuleAdapter
    private lateinit var cacheManager: ModuleCacheManager
    /**
     * The single list instance shared with ModuleAdapter. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps reading the current contents.
     */
    private val modules = mutableListOf<ModuleItem>()

    // ActivityResultLauncher 用于接收模块详情页的返回结果
    private val moduleDetailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // Only an OK result whose result_module_toggled extra is true changes anything; a
            // cancelled result or one without that flag leaves the list untouched.
            val data = result.data
            if (data != null && data.getBooleanExtra("result_module_toggled", false)) {
                // 用户在模块详情页修改了模块状态，更新UI
                val moduleName = data.getStringExtra("module_name") ?: ""
                // Missing extras fall back to defaults: an empty name or package, and enabled set
                // to true.
                val modulePackage = data.getStringExtra("module_package") ?: ""
                val isEnabled = data.getBooleanExtra("module_enabled", true)

                // This path updates only the in-memory list and the visible row; it does not call
                // cacheManager.
                updateModuleInList(moduleName, modulePackage, isEnabled)
            }
        }
    }

    override fun initView() {
        setupRecyclerView()
    }

    override fun initData() {
        // The cache instance has to exist before loadModules, because restoreModuleStatesFromCache
        // reads from it.
        cacheManager = ModuleCacheManager.getInstance(requireContext())
        loadModules()
    }

    private fun setupRecyclerView() {
        // Both callbacks route back into this fragment, so toggles and clicks go through the same
        // state handling as detail results.
        moduleAdapter = ModuleAdapter(
            modules = modules,
            onModuleToggle = { module, isEnabled ->
                onModuleToggle(module, isEnabled)
            },
            onItemClick = { module ->
                onItemClick(module)
            }
        )

        binding.rvModules.adapter = moduleAdapter
    }

    /**
     * Rebuilds the list from twelve hard-coded entries and then overlays cached flags, so cached
     * state wins over the flags the entries are built with.
     */
    private fun loadModules() {
        // 模拟已安装的模块数据
        modules.clear()
        // Two entries share the same display name and icon and differ only in package, so any
        // lookup by entry must also compare the package.
        modules.addAll(listOf(
            ModuleItem(
                name = "ADB WIFI",
                packageName = "com.rair.adbwifi",
                iconResId = R.drawable.ic_adb_wifi
            ),
            ModuleItem(
                name = "DevCheck",
                packageName = "flar2.devcheck",
                iconResId = R.drawable.ic_devcheck
            ),
            ModuleItem(
                name = "EdXposed Manager",
                packageName = "org.meowcat.edxposed.manager",
                iconResId = R.drawable.ic_edxposed_manager
            ),
            ModuleItem(
                name = "HttpCanary",
                packageName = "com.guoshi.httpcanary",
                iconResId = R.drawable.ic_httpcanary
            ),
            ModuleItem(
                name = "HttpCanary",
                packageName = "com.guoshi.httpcanary.premium",
                iconResId = R.drawable.ic_httpcanary
            ),
            ModuleItem(
                name = "jOnePlus Tools",
                packageName = "net.jroot3d.joneplustools",
                iconResId = R.drawable.ic_joneplus_tools
            ),
            ModuleItem(
                name = "Link2SD",
                packageName = "com.buak.Link2SD",
                iconResId = R.drawable.ic_link2sd
            ),
            ModuleItem(
                name = "LiveBoot",
                packageName = "eu.chainfire.liveboot",
                iconResId = R.drawable.ic_liveboot
            ),
            ModuleItem(
                name = "Lucky Patcher",
                packageName = "ru.MnTNDpLz.IHUbbhLYZ",
                iconResId = R.drawable.ic_lucky_patcher
            ),
            ModuleItem(
                name = "MatLog",
                packageName = "com.pluscubed.matlog",
                iconResId = R.drawable.ic_matlog
            ),
            ModuleItem(
                name = "MT管理器",
                packageName = "bin.mt.plus",
                iconResId = R.drawable.ic_mt_manager
            ),
            ModuleItem(
                name = "MyAndroidTools",
                packageName = "cn.wq.myandroidtools",
                iconResId = R.drawable.ic_myandroidtools
            )
        ))

        // 从缓存恢复模块状态
        restoreModuleStatesFromCache()
        // A full refresh is used because, after the restore, any row's flag may differ from what
        // was last shown.
        moduleAdapter.notifyDataSetChanged()
    }

    /**
     * 从缓存恢复模块状态
     */
    private fun restoreModuleStatesFromCache() {
        // Only entries with a cached state are changed; the others keep the isEnabled value they
        // were constructed with. Each getModuleState call parses the stored JSON again, so this
        // loop parses it once per entry.
        modules.forEach { module ->
            val cachedState = cacheManager.getModuleState(module.uniqueId)
            if (cachedState != null) {
                module.isEnabled = cachedState.isEnabled
            }
        }
    }

    private fun onModuleToggle(module: ModuleItem, isEnabled: Boolean) {
        // Mutates the shared ModuleItem directly and then persists the flag under module.uniqueId.
        // No notify call is made, since the switch already shows the new state.
        module.isEnabled = isEnabled

        // 保存到缓存
        cacheManager.updateModuleEnabled(module.uniqueId, module.name, isEnabled)
    }

    /**
     * Passes the entry's fields as extras. The result handler looks the row up again by the
     * returned module_name and module_package, so those two extras identify the entry.
     */
    private fun onItemClick(module: ModuleItem) {
        // 跳转到超级用户管理页面
        val intent = Intent(requireContext(), SuperUserDetailActivity::class.java).apply {
            putExtra("module_name", module.name)
            putExtra("module_package", module.packageName)
            putExtra("module_icon", module.iconResId)
            putExtra("module_enabled", module.isEnabled)
        }
        moduleDetailLauncher.launch(intent)
    }

    private fun updateModuleInList(moduleName: String, modulePackage: String, isEnabled: Boolean) {
        // Compares both name and package because two entries share a display name. For example, a
        // result carrying the second same-named entry's package selects index 4, not index 3.
        val index = modules.indexOfFirst {
            it.name == moduleName && it.packageName == modulePackage
        }
        // indexOfFirst returns -1 when no entry matches, and the result is then dropped without
        // any change.
        if (index >= 0) {
            modules[index].isEnabled = isEnabled
            // Rebinds only the changed row instead of the whole list.
            moduleAdapter.notifyItemChanged(index)
        }
    }
}
