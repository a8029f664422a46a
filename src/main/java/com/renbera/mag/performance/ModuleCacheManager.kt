/*
 * Stores per-module enabled and removed flags in SharedPreferences as one Gson-serialized JSON map
 * keyed by module id. Every read parses the whole stored string, and every update reads, edits and
 * re-serializes the whole map. One process-wide instance is created lazily on the application
 * context. Absent or unparseable data reads as an empty map.
 */
package com.renbera.mag.performance

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 模块缓存管理器
 * 用于保存模块的开关状态和移除状态，避免重新打开应用后状态丢失
 */
class ModuleCacheManager private constructor(context: Context) {

    companion object {
        private const val PREFS_NAME = "module_cache"
        private const val KEY_MODULE_STATES = "module_states"

        /**
         * Volatile together with the second null check inside synchronized lets later calls skip
         * the lock while only one instance is ever built.
         */
        @Volatile
        private var instance: ModuleCacheManager? = null

        fun getInstance(context: Context): ModuleCacheManager {
            return instance ?: synchronized(this) {
                // The application context is used so the long-lived singleton does not keep a
                // fragment's or activity's context.
                instance ?: ModuleCacheManager(context.applicationContext).also { instance = it }
            }
        }
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * 模块状态数据类
     */
    data class ModuleState(
        val moduleId: String,
        val moduleName: String,
        val isEnabled: Boolean,
        val isRemoved: Boolean,
        val lastModified: Long = System.currentTimeMillis()
    )

    /**
     * 保存模块状态
     */
    fun saveModuleState(moduleState: ModuleState) {
        // Ids are the map keys, so saving replaces any existing state with the same id rather than
        // adding a duplicate.
        val states = getModuleStates().toMutableMap()
        states[moduleState.moduleId] = moduleState
        saveModuleStates(states)
    }

    /**
     * 获取模块状态
     */
    fun getModuleState(moduleId: String): ModuleState? {
        return getModuleStates()[moduleId]
    }

    /**
     * 更新模块开关状态
     */
    fun updateModuleEnabled(moduleId: String, moduleName: String, isEnabled: Boolean) {
        val currentState = getModuleState(moduleId)
        // For an existing state, only the flag and timestamp change and the stored name is kept.
        // Otherwise a new state is created with isRemoved set to false.
        val newState = currentState?.copy(
            isEnabled = isEnabled,
            lastModified = System.currentTimeMillis()
        ) ?: ModuleState(
            moduleId = moduleId,
            moduleName = moduleName,
            isEnabled = isEnabled,
            isRemoved = false
        )

        saveModuleState(newState)
    }

    /**
     * 更新模块移除状态
     */
    fun updateModuleRemoved(moduleId: String, moduleName: String, isRemoved: Boolean) {
        val currentState = getModuleState(moduleId)
        // A state created here starts with isEnabled set to true.
        val newState = currentState?.copy(
            isRemoved = isRemoved,
            lastModified = System.currentTimeMillis()
        ) ?: ModuleState(
            moduleId = moduleId,
            moduleName = moduleName,
            isEnabled = true,
            isRemoved = isRemoved
        )

        saveModuleState(newState)
    }

    /**
     * 删除模块状态
     */
    fun removeModuleState(moduleId: String) {
        val states = getModuleStates().toMutableMap()
        states.remove(moduleId)
        saveModuleStates(states)
    }

    /**
     * 获取所有模块状态
     */
    private fun getModuleStates(): Map<String, ModuleState> {
        // A missing key means nothing has been saved yet, and it yields an empty map.
        val json = sharedPreferences.getString(KEY_MODULE_STATES, null) ?: return emptyMap()
        return try {
            // The TypeToken subclass keeps the generic Map<String, ModuleState> type, so Gson can
            // build ModuleState values.
            val type = object : TypeToken<Map<String, ModuleState>>() {}.type
            gson.fromJson(json, type) ?: emptyMap()
        } catch (e: Exception) {
            // Any parse failure counts as no data, and the next save overwrites the stored string
            // with a map holding only what was written since.
            emptyMap()
        }
    }

    /**
     * 保存所有模块状态
     */
    private fun saveModuleStates(states: Map<String, ModuleState>) {
        val json = gson.toJson(states)
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // a getModuleStates call right after it already sees the change.
        sharedPreferences.edit().putString(KEY_MODULE_STATES, json).apply()
    }

    /**
     * 清除所有缓存数据
     */
    fun clearAllCache() {
        // Clears every key in this preferences file, not only module_states.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * 获取缓存统计信息
     */
    fun getCacheStats(): String {
        val states = getModuleStates()
        // Example: states A (enabled, not removed) and B (disabled, removed) give a total of 2,
        // enabled 1 and removed 1. A single state can count in both tallies.
        val enabledCount = states.values.count { it.isEnabled }
        val removedCount = states.values.count { it.isRemoved }
        return "总模块: ${states.size}, 已启用: $enabledCount, 已移除: $removedCount"
    }
}
