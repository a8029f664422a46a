/*
 * Captures a snapshot of the device log by running logcat as a child process and returns it as one
 * annotated text block. readSystemLogs tries three logcat variants in order, passing each output
 * line through shouldIncludeLog and then formatLogLine, and stops at the first variant that keeps
 * at least one line. readAppLogs runs a single logcat dump and keeps only lines containing a
 * package name. clearSystemLogs runs logcat -c. No state is shared between calls; each method
 * builds its own result.
 */
package com.renbera.mag.logger

import android.os.Build
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志读取器 - 读取系统日志
 *
 * 使用logcat命令获取系统日志，支持过滤
 */
class LogReader {

    companion object {
        /**
         * Counts only lines that pass shouldIncludeLog, so more raw lines than this may be read
         * before the cap is reached.
         */
        private const val MAX_LINES = 2000 // 最大读取行数
        private const val BUFFER_SIZE = 8192 // 缓冲区大小
    }

    /**
     * 读取系统日志
     * @return 日志内容字符串
     */
    fun readSystemLogs(): String {
        // The header, every command attempt, its output and any error text all accumulate here, so
        // the caller gets diagnostics even when no log line is captured.
        val logBuilder = StringBuilder()
        var process: Process? = null
        var reader: BufferedReader? = null

        try {
            // 添加日志头
            logBuilder.append("=== 日志开始 ===\n")
            logBuilder.append("时间: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}\n")
            logBuilder.append("设备: ${Build.MODEL ?: "Unknown"} (${Build.VERSION.RELEASE ?: "Unknown"})\n")
            logBuilder.append("========================================\n\n")

            // 尝试多种命令获取日志
            val commands = listOf(
                "logcat -d -v time",
                "logcat -d",
                "logcat -d -v threadtime"
            )

            var success = false

            // With -d, logcat dumps the current buffer and exits, so each attempt's read loop ends
            // at end of stream instead of waiting for new entries.
            for (command in commands) {
                try {
                    logBuilder.append("尝试执行命令: $command\n")
                    
                    process = Runtime.getRuntime().exec(command)
                    reader = BufferedReader(InputStreamReader(process.inputStream), BUFFER_SIZE)

                    var line: String?
                    var lineCount = 0
                    val startTime = System.currentTimeMillis()

                    // readLine runs before the cap check, so once lineCount reaches MAX_LINES one
                    // further line is read and dropped.
                    while (reader.readLine().also { line = it } != null && lineCount < MAX_LINES) {
                        // 过滤掉一些系统无关日志
                        if (shouldIncludeLog(line!!)) {
                            logBuilder.append(formatLogLine(line!!)).append("\n")
                            lineCount++
                        }
                    }

                    val endTime = System.currentTimeMillis()
                    logBuilder.append("\n========================================\n")
                    // The footer is written for every attempt, so if a variant keeps zero lines,
                    // the next attempt's output follows this footer in the result.
                    logBuilder.append("日志结束 - 共 $lineCount 行 - 耗时 ${endTime - startTime}ms\n")
                    
                    reader.close()
                    process.waitFor()
                    
                    // A command that runs but keeps no lines is not a success; for example, if
                    // logcat -d -v time returns only filtered lines, logcat -d runs next.
                    if (lineCount > 0) {
                        success = true
                        break // 成功获取日志，退出循环
                    }

                } catch (e: Exception) {
                    // A failing command does not end the method; its error is recorded and the
                    // next variant is tried.
                    logBuilder.append("命令 $command 执行失败: ${e.message}\n")
                    reader?.close()
                    process?.destroy()
                }
            }

            // Reached when every variant either threw or kept zero lines.
            if (!success) {
                logBuilder.append("\n所有logcat命令都执行失败，可能是权限不足或设备限制\n")
                logBuilder.append("建议:\n")
                logBuilder.append("1. 确保应用有系统级权限\n")
                logBuilder.append("2. 在Root设备上运行\n")
                logBuilder.append("3. 通过ADB连接设备\n")
            }

        } catch (e: Exception) {
            logBuilder.append("\n错误: 无法读取日志 - ${e.message}\n")
            logBuilder.append("异常类型: ${e.javaClass.simpleName}\n")
        } finally {
            try {
                reader?.close()
                process?.destroy()
            } catch (e: Exception) {
            }
        }

        return logBuilder.toString()
    }

    /**
     * 清除系统日志（可选功能）
     */
    fun clearSystemLogs(): Boolean {
        return try {
            // Returns true only when the command exits with code 0.
            val process = Runtime.getRuntime().exec("logcat -c")
            process.waitFor() == 0
        } catch (e: Exception) {
            // An exec failure or an interrupted wait yields false instead of an exception.
            false
        }
    }

    /**
     * 判断是否应该包含此日志行
     */
    private fun shouldIncludeLog(line: String): Boolean {
        // Blank lines are dropped here, so they never count toward a line cap.
        if (line.isBlank()) return false

        // 过滤掉一些不相关的日志
        val excludePatterns = listOf(
            "DEBUG",
            "VERBOSE",
            "AudioFlinger",
            "AudioPolicyService",
            "AudioSystem",
            "SurfaceFlinger",
            "libEGL",
            "OpenGLRenderer",
            "Gralloc",
            "GraphicBuffer",
            "BufferQueue"
        )

        // A line is kept only if it contains none of the patterns, compared without case; a
        // message mentioning the word debug anywhere is dropped, while a line whose level is just
        // the letter D still passes.
        return excludePatterns.none { line.contains(it, ignoreCase = true) }
    }

    /**
     * 格式化日志行，添加颜色标记
     */
    private fun formatLogLine(line: String): String {
        return try {
            when {
                // Order matters: a line containing both " E " and " W " gets the error mark.
                // The level is followed by a space in the threadtime format and by a slash in the
                // time format.
                line.contains(" E ") || line.contains(" E/") -> "🔴 $line"  // 错误
                line.contains(" W ") || line.contains(" W/") -> "🟡 $line"  // 警告
                line.contains(" I ") || line.contains(" I/") -> "🔵 $line"  // 信息
                // Lines with no level marker, such as buffer separator lines, are returned
                // unchanged.
                line.contains(" D ") || line.contains(" D/") -> "⚪ $line"  // 调试
                else -> line
            }
        } catch (e: Exception) {
            line
        }
    }

    /**
     * 读取特定应用的日志
     */
    fun readAppLogs(packageName: String): String {
        val logBuilder = StringBuilder()
        var reader: BufferedReader? = null
        var process: Process? = null

        try {
            // 获取特定应用的日志（按包名过滤）
            process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time"))
            reader = BufferedReader(InputStreamReader(process.inputStream))

            logBuilder.append("=== $packageName 应用日志 ===\n")
            logBuilder.append("时间: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}\n")
            logBuilder.append("========================================\n\n")

            var line: String?
            var lineCount = 0
            // The 500 cap counts only matching lines, and as in readSystemLogs one extra line is
            // read when the cap is hit.
            while (reader.readLine().also { line = it } != null && lineCount < 500) {
                // A plain substring test, so only lines whose text includes packageName, in tag or
                // message, are kept.
                if (!line!!.contains(packageName)) continue
                logBuilder.append(formatLogLine(line!!)).append("\n")
                lineCount++
            }

            if (lineCount == 0) {
                logBuilder.append("未找到 $packageName 的相关日志\n")
            }

            reader.close()
            process.waitFor()

        } catch (e: Exception) {
            logBuilder.append("\n错误: 无法读取应用日志 - ${e.message}\n")
        } finally {
            try {
                reader?.close()
                process?.destroy()
            } catch (e: Exception) {
            }
        }

        return logBuilder.toString()
    }
}
