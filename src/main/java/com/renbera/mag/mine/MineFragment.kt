/*
 * Lists a fixed set of modules as cards and keeps each module's enabled and removed flags in a
 * shared cache. initData must run first: it gets the cache, builds the adapter around this
 * fragment's own modules list, then fills the list and applies cached flags. Card callbacks and
 * the detail screen's result go through the same handlers. These handlers change the module in
 * place, write the cache, then move the row and notify the adapter. Removed modules move to the
 * top, and downloaded ones move to the bottom.
 */
package com.renbera.mag.mine

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.renbera.mag.R
import com.renbera.mag.base.EngineFragment
import com.renbera.mag.databinding.FragmentMineBinding
import com.renbera.mag.detail.ModuleDetailActivity
import com.renbera.mag.performance.ModuleCacheManager
import com.renbera.mag.performance.ModuleCardAdapter
import com.renbera.mag.performance.ModuleCardAdapter.RemovedViewHolder
import com.renbera.mag.performance.ModuleData

/**
 * 我的Fragment
 */
class MineFragment : EngineFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    private lateinit var moduleAdapter: ModuleCardAdapter
    private lateinit var cacheManager: ModuleCacheManager
    /**
     * The adapter is given this same list, so every change made here must be followed by a
     * matching notify call.
     */
    private val modules = mutableListOf<ModuleData>()

    /**
     * Registered while the fragment is being constructed, since the result API must be set up
     * before the fragment is created. The detail screen sends back the row position it was given,
     * plus flags saying what happened.
     */
    private val moduleDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // If the data or the extra is missing, the value is -1, which the range check
                // rejects, so such a result does nothing.
                val position = data?.getIntExtra("module_position", -1) ?: -1
                if (position in 0 until modules.size) {
                    val module = modules[position]
                    // Flags are tested in order and only the first true one acts. For example, a
                    // result with both module_toggled and module_removed only updates the enabled
                    // flag.
                    when {
                        data?.getBooleanExtra("module_toggled", false) == true -> {
                            // If the extra is absent, the module ends up enabled. Only this row is
                            // redrawn.
                            module.isEnabled = data.getBooleanExtra("module_is_enabled", true)
                            moduleAdapter.notifyItemChanged(position)
                        }
                        data?.getBooleanExtra("module_removed", false) == true -> {
                            onRemoveClick(module)
                        }
                        data?.getBooleanExtra("module_deleted", false) == true -> {
                            // Delete results get the same handling as remove results: the module
                            // is marked removed and moved to the top.
                            onDeleteClick(module)
                        }
                        data?.getBooleanExtra("module_downloaded", false) == true -> {
                            onDownloadClick(module)
                        }
                    }
                }
            }
        }

    override fun initView() {
        // 视图初始化在 initData 中完成
    }

    override fun initData() {
        // The cache must exist before loadModules runs, because restoring states reads from it.
        cacheManager = ModuleCacheManager.getInstance(requireContext())
        // The adapter is built before the list is loaded, because loadModules notifies it and the
        // lateinit field would throw if it were unset.
        setupRecyclerView()
        loadModules()
    }

    private fun setupRecyclerView() {
        moduleAdapter = ModuleCardAdapter(
            modules = modules,
            onModuleToggle = { module, isEnabled -> onModuleToggle(module, isEnabled) },
            onRemoveClick = { module -> onRemoveClick(module) },
            onDeleteClick = { module -> onDeleteClick(module) },
            onDownloadClick = { module -> onDownloadClick(module) },
            onItemClick = { module -> onItemClick(module) }
        )
        binding.rvModules.adapter = moduleAdapter
    }

    private fun loadModules() {
        // Clearing first means a second call replaces the list instead of doubling it.
        modules.clear()
        modules.addAll(listOf(
            ModuleData(
                name = "KFMark Enabler",
                version = "1.0.3",
                author = "dev_alpha",
                description = "A module can enable KFMark when device start.",
                iconResId = R.drawable.ic_module_default,
                timestamp = "2020年6月14日 10:34:29"
            ),
            ModuleData(
                name = "Log Catcher",
                version = "17",
                author = "dev_alpha",
                description = "Catch boot log to /data/local/boot/boot-\$time.log. QQ chat group 123456789.",
                iconResId = R.drawable.ic_module_default,
                timestamp = "2020年6月14日 10:39:04"
            ),
            ModuleData(
                name = "Move Certificates",
                version = "1.8",
                author = "dev_beta",
                description = "Moves certificates from the user certificate store to the system store. Removes the \"Network may be monitored\" warning.",
                iconResId = R.drawable.ic_module_default,
                timestamp = "2020年4月30日 23:38:32"
            ),
            ModuleData(
                name = "Riru (Riru - Core)",
                version = "19.7",
                author = "dev_gamma",
                description = "Inject zygote process by replacing libmemtrack.so, required by Riru modules (modules which name starts with \"Riru\").",
                iconResId = R.drawable.ic_module_default,
                timestamp = "2020年7月4日 14:26:35"
            ),
            ModuleData(
                name = "Riru - EdXposed",
                version = "0.4.6.4 (4556) (YAHFA)",
                author = "dev_delta, dev_alpha & dev_epsilon",
                description = "Another enhanced implementation of Xposed Framework. Supports Android 8.0, 8.1, 9, 10 or above. Requires Riru - Core v19 or above installed. Telegram: @EdXposed",
                iconResId = R.drawable.ic_module_default,
                timestamp = "2020年7月4日 14:26:35"
            ),
        ))
        // Cached flags override only modules that have a saved entry. Others keep the values they
        // were built with.
        restoreModuleStatesFromCache()
        // A full refresh is used because the whole content of the list was replaced.
        moduleAdapter.notifyDataSetChanged()
    }

    private fun restoreModuleStatesFromCache() {
        for (module in modules) {
            // Lookup is by uniqueId; a null result means nothing was saved for that module.
            val cachedState = cacheManager.getModuleState(module.uniqueId)
            if (cachedState != null) {
                module.isEnabled = cachedState.isEnabled
                module.isRemoved = cachedState.isRemoved
            }
        }
    }

    private fun onModuleToggle(module: ModuleData, isEnabled: Boolean) {
        // Only the model and the cache change here; the row is not redrawn.
        module.isEnabled = isEnabled
        cacheManager.updateModuleEnabled(module.uniqueId, module.name, isEnabled)
    }

    /**
     * 移除模块 - 标记为已移除并移到列表顶部
     */
    private fun onRemoveClick(module: ModuleData) {
        module.isRemoved = true
        cacheManager.updateModuleRemoved(module.uniqueId, module.name, true)

        // For example, removing the module at index 3 of five moves it to index 0. Items 0-2 shift
        // to 1-3, and notifyItemMoved(3, 0) animates just that one move.
        val position = modules.indexOf(module)
        modules.removeAt(position)
        modules.add(0, module)
        moduleAdapter.notifyItemMoved(position, 0)
        // Scrolling to 0 brings the moved card into view.
        binding.rvModules.scrollToPosition(0)
    }

    /**
     * Same steps as onRemoveClick. The module is only marked removed and moved to the top; it
     * stays in the list.
     */
    private fun onDeleteClick(module: ModuleData) {
        module.isRemoved = true
        cacheManager.updateModuleRemoved(module.uniqueId, module.name, true)

        val position = modules.indexOf(module)
        modules.removeAt(position)
        modules.add(0, module)
        moduleAdapter.notifyItemMoved(position, 0)
        binding.rvModules.scrollToPosition(0)
    }

    /**
     * 下载模块 - 显示加载动画，模拟下载完成后恢复并移到列表末尾
     */
    private fun onDownloadClick(module: ModuleData) {
        // This position only finds the row to show progress on; the list may be reordered during
        // the 2 s wait, so later steps look the module up again.
        val position = modules.indexOf(module)

        // 使用 findViewHolderForAdapterPosition 获取 ViewHolder
        val viewHolder = binding.rvModules.findViewHolderForAdapterPosition(position)
        // The holder is null when the row is off screen, and only a removed-style card shows
        // progress, so this one check covers both cases.
        if (viewHolder is RemovedViewHolder) {
            viewHolder.showDownloadProgress()
        }

        // 模拟下载过程
        Thread {
            try {
                // The wait runs on a plain background thread so the UI is not blocked. Work then
                // returns through runOnUiThread, because views and the shared list are changed on
                // the main thread.
                Thread.sleep(2000)
                // requireActivity throws if the fragment was detached during the wait, and the
                // catch below handles that.
                requireActivity().runOnUiThread {
                    val position = modules.indexOf(module)
                    val vh = binding.rvModules.findViewHolderForAdapterPosition(position)
                    if (vh is RemovedViewHolder) {
                        vh.hideDownloadProgress()
                    }

                    module.isRemoved = false
                    cacheManager.updateModuleRemoved(module.uniqueId, module.name, false)

                    // 移动到列表最后
                    modules.removeAt(position)
                    modules.add(module)
                    // For example, with five modules and this one at index 0, it is removed and
                    // appended. notifyItemMoved(0, 4) runs, and the list scrolls to index 4.
                    moduleAdapter.notifyItemMoved(position, modules.size - 1)
                    binding.rvModules.scrollToPosition(modules.size - 1)
                }
            } catch (e: Exception) {
                // A failure only hides the progress; the module stays marked removed both in the
                // list and in the cache. A detached fragment has no activity left to update.
                activity?.runOnUiThread {
                    val position = modules.indexOf(module)
                    val vh = binding.rvModules.findViewHolderForAdapterPosition(position)
                    if (vh is RemovedViewHolder) {
                        vh.hideDownloadProgress()
                    }
                }
            }
        }.start()
    }

    private fun onItemClick(module: ModuleData) {
        val position = modules.indexOf(module)
        // Every field the detail screen shows is passed as an extra.
        val intent = Intent(requireContext(), ModuleDetailActivity::class.java).apply {
            // The result handler uses this position to find the module again, so it identifies the
            // same module only while the list order is unchanged.
            putExtra("module_position", position)
            putExtra("module_name", module.name)
            putExtra("module_version", module.version)
            putExtra("module_author", module.author)
            putExtra("module_description", module.description)
            putExtra("module_timestamp", module.timestamp)
            putExtra("module_icon_res_id", module.iconResId)
            putExtra("module_is_enabled", module.isEnabled)
            putExtra("module_is_removed", module.isRemoved)
        }
        // The outcome arrives in moduleDetailLauncher's callback.
        moduleDetailLauncher.launch(intent)
    }
}
