/*
 * Tests LogReader against a logcat buffer file whose path comes from the LOGCAT_BUFFER environment
 * variable and which the logcat found on PATH reads, and tests LogSaver's files under the app's
 * Documents directory. The first test writes that buffer, then checks the level markers, the
 * filtering, the line count, per-package filtering and clearing. The second test removes execute
 * permission from the logcat file so that every command fails. The third test saves a log, adds
 * older files, and checks that cleanup keeps the ten newest.
 */
package com.renbera.mag.logger

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** LogReader runs `logcat`; the tests put stubs/bin/logcat on PATH, reading the buffer file below. */
@RunWith(RobolectricTestRunner::class)
class LoggerTest {

    /**
     * Without LOGCAT_BUFFER, getenv returns null and File(null) throws, so every test in the class
     * fails at construction.
     */
    private val buffer = File(System.getenv("LOGCAT_BUFFER"))

    @Test
    fun readsFiltersAndClearsTheLogBuffer() {
        buffer.writeText(
            "01-01 10:00:00.000  100  100 E App: crash in com.example.app\n" +
                "01-01 10:00:01.000  100  100 W App: slow frame\n" +
                "01-01 10:00:02.000  100  100 D App: DEBUG details\n" +
                "01-01 10:00:03.000  200  200 I SurfaceFlinger: vsync\n\n" +
                "01-01 10:00:04.000  100  100 I App: started\n" +
                "01-01 10:00:05.000  100  100 D App: tick\n"
        )
        val reader = LogReader()

        val system = reader.readSystemLogs()
        assertTrue(system.contains("🔴 01-01 10:00:00.000  100  100 E App: crash in com.example.app"))
        assertTrue(system.contains("🟡 01-01 10:00:01.000  100  100 W App: slow frame"))
        assertTrue(system.contains("🔵 01-01 10:00:04.000  100  100 I App: started"))
        assertTrue(system.contains("⚪ 01-01 10:00:05.000  100  100 D App: tick"))
        // The D entry whose message holds "DEBUG details" and the SurfaceFlinger entry from pid
        // 200 are both expected to be left out, which matches "共 4 行".
        assertFalse(system.contains("DEBUG details"))
        assertFalse(system.contains("vsync"))
        assertTrue(system.contains("共 4 行"))

        // Only the crash entry names com.example.app, so the W entry from the same pid must not
        // appear.
        val app = reader.readAppLogs("com.example.app")
        assertTrue(app.contains("crash in com.example.app"))
        assertFalse(app.contains("slow frame"))
        // A package that matches nothing gives a message naming that package.
        assertTrue(reader.readAppLogs("org.other").contains("未找到 org.other 的相关日志"))

        assertTrue(reader.clearSystemLogs())
        assertEquals(0L, buffer.length())
        // an empty buffer counts as a failed read for every command
        assertTrue(reader.readSystemLogs().contains("所有logcat命令都执行失败"))
    }

    @Test
    fun withoutLogcatEveryCommandFails() {
        // Surefire's working directory is the project, so this is the stand-in found on PATH.
        val logcat = File("stubs/bin/logcat")
        // Execute permission is removed for all users so that starting logcat fails; finally
        // restores it for the other tests.
        logcat.setExecutable(false, false)
        try {
            val system = LogReader().readSystemLogs()
            // The failure names the command tried, `logcat -d -v threadtime`.
            assertTrue(system.contains("命令 logcat -d -v threadtime 执行失败"))
            assertTrue(system.contains("所有logcat命令都执行失败"))
            assertTrue(LogReader().readAppLogs("com.example.app").contains("错误: 无法读取应用日志"))
            assertFalse(LogReader().clearSystemLogs())
        } finally {
            logcat.setExecutable(true, false)
        }
    }

    @Test
    fun savesListsAndKeepsTheTenNewestLogFiles() {
        val saver = LogSaver(RuntimeEnvironment.getApplication())
        val path = saver.saveLogs("line one")
        assertNotNull(path)
        val saved = File(path!!)
        val documents = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // Saved logs go to a logs folder inside the app's external Documents directory.
        assertEquals(File(documents, "logs"), saved.parentFile)
        assertTrue(saved.readText().contains("应用版本: 1.0.0"))
        assertTrue(saved.readText().endsWith("line one"))

        val dir = saved.parentFile!!
        // The directory now holds 13 files, but 12 are listed, the saved log plus the eleven
        // old_*.txt files, so notes.md is not listed.
        File(dir, "notes.md").writeText("not a log")
        (1..11).forEach { i -> File(dir, "old_$i.txt").apply { writeText("$i"); setLastModified(i * 1000L) } }
        assertEquals(12, saver.getLogFiles().size)

        // Keeping the ten newest leaves the saved log plus old_3 through old_11, which is nine
        // more, and drops old_1 and old_2.
        saver.cleanupOldLogs()
        val kept = saver.getLogFiles().map { it.name }
        assertEquals(10, kept.size)
        assertTrue(saved.name in kept)
        assertFalse("old_1.txt" in kept || "old_2.txt" in kept)

        assertTrue(saver.deleteLogFile(saved))
        assertFalse(saved.name in saver.getLogFiles().map { it.name })
    }
}
