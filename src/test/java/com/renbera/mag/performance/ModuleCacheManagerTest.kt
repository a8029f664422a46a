/*
 * Tests ModuleCacheManager: states survive a new instance, an update to one flag keeps the other
 * flag and the first stored name, the stats string counts totals, and an unreadable module_states
 * value in the module_cache preferences is treated as empty and then overwritten. Each test gets
 * the shared instance with its states cleared.
 */
package com.renbera.mag.performance

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModuleCacheManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test object for each test, so this clear runs before every test.
     */
    private val cache = ModuleCacheManager.getInstance(app).apply { clearAllCache() }

    @Test
    fun statesSurviveAFreshStart() {
        val first = freshStart()
        first.updateModuleEnabled("a", "A", false)
        first.updateModuleRemoved("b", "B", true)
        val second = freshStart()
        assertFalse(second.getModuleState("a")!!.isEnabled)
        assertTrue(second.getModuleState("b")!!.isRemoved)
    }

    /** A new process has no instance yet; the one left by an earlier test holds that test's application. */
    private fun freshStart(): ModuleCacheManager {
        // Setting the static instance field to null makes getInstance build a new manager, which
        // can only know the states from what the first one stored.
        ModuleCacheManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return ModuleCacheManager.getInstance(app)
    }

    @Test
    fun updatesKeepTheOtherFlagAndStatsCountThem() {
        cache.updateModuleRemoved("a", "A", true)
        // The name "renamed" is dropped: the state keeps "A" from its first write, and its removed
        // flag stays true.
        cache.updateModuleEnabled("a", "renamed", false)
        cache.updateModuleEnabled("b", "B", true)
        val a = cache.getModuleState("a")!!
        assertEquals("A", a.moduleName)
        assertFalse(a.isEnabled)
        assertTrue(a.isRemoved)
        // The stats count 2 modules, b as the only enabled one, and a as the only removed one.
        assertEquals("总模块: 2, 已启用: 1, 已移除: 1", cache.getCacheStats())

        cache.removeModuleState("a")
        assertNull(cache.getModuleState("a"))
        assertEquals("总模块: 1, 已启用: 1, 已移除: 0", cache.getCacheStats())
        cache.clearAllCache()
        assertEquals("总模块: 0, 已启用: 0, 已移除: 0", cache.getCacheStats())
    }

    @Test
    fun unreadableCacheCountsAsEmptyAndIsOverwritten() {
        // commit writes the broken JSON at once, before the cache reads it.
        app.getSharedPreferences("module_cache", Context.MODE_PRIVATE).edit()
            .putString("module_states", "{not json").commit()
        assertNull(cache.getModuleState("a"))
        cache.updateModuleEnabled("a", "A", false)
        assertFalse(cache.getModuleState("a")!!.isEnabled)
    }
}
