package com.renbera.mag.splash

/**
 * Held only in memory, so it is 0 again in every new process until set.
 */
object SerialConfig {
    // 为 1 时首页请求信息流广告
    var adFlag = 0
}
