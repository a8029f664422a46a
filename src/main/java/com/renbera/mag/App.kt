package com.renbera.mag

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        // 供无法拿到 Context 的工具类使用（如 StringUtils）
        lateinit var instance: App
            /**
             * Only onCreate assigns it; reading it earlier throws
             * UninitializedPropertyAccessException.
             */
            private set
    }
}
