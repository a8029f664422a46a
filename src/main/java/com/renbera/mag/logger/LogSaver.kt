/*
 * Writes log text to timestamped .txt files in an app-specific external directory and manages
 * those files. saveLogs prepends a device and app-version header and returns the file path or
 * null; getLogFiles lists .txt files from the same logs directory, and cleanupOldLogs uses that
 * list to delete all but the ten most recently modified. Every method catches its exceptions; the
 * first three report failure through their return value.
 */
package com.renbera.mag.logger

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志保存器 - 保存日志到本地文件
 */
class LogSaver(private val context: Context) {

    /**
     * 保存日志到文件
     * @param logContent 日志内容
     * @return 保存的文件路径，失败返回null
     */
    fun saveLogs(logContent: String): String? {
        return try {
            // 生成文件名
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // The name has one-second resolution, so two saves within the same second target the
            // same file and FileWriter replaces its earlier contents.
            val fileName = "magisk_log_$timestamp.txt"

            // 获取保存目录（外部存储的Documents目录）
            val logDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "logs")
            if (!logDir.exists()) {
                // The mkdirs result is not checked; if the directory is still missing, opening the
                // FileWriter throws and saveLogs returns null.
                logDir.mkdirs()
            }

            // 创建文件
            val logFile = File(logDir, fileName)
            
            // 写入日志内容
            FileWriter(logFile).use { writer ->
                writer.write("=== Magisk 日志文件 ===\n")
                writer.write("生成时间: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}\n")
                writer.write("设备型号: ${Build.MODEL ?: "Unknown"}\n")
                writer.write("系统版本: ${Build.VERSION.RELEASE ?: "Unknown"}\n")
                // getPackageInfo throws for an unknown package name, which would make the whole
                // save return null.
                writer.write("应用版本: ${context.packageManager.getPackageInfo(context.packageName, 0).versionName}\n")
                writer.write("========================================\n\n")
                writer.write(logContent)
            }

            logFile.absolutePath

        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取所有保存的日志文件
     */
    fun getLogFiles(): List<File> {
        return try {
            val logDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "logs")
            if (logDir.exists()) {
                // Only names ending in .txt, compared with case, are returned; a null from
                // listFiles becomes an empty list.
                logDir.listFiles { file ->
                    file.extension == "txt"
                }?.toList() ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 删除日志文件
     */
    fun deleteLogFile(file: File): Boolean {
        return try {
            // delete returns false when the file does not exist or cannot be removed.
            file.delete()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 清理旧的日志文件（保留最近10个）
     */
    fun cleanupOldLogs() {
        try {
            // Newest first, so drop(10) removes the oldest: with 13 files, the three least
            // recently modified are deleted.
            val files = getLogFiles().sortedByDescending { it.lastModified() }
            
            // 保留最近10个文件，删除其余的
            if (files.size > 10) {
                files.drop(10).forEach { file ->
                    file.delete()
                }
            }
        } catch (e: Exception) {
            // 忽略错误
        }
    }
}
