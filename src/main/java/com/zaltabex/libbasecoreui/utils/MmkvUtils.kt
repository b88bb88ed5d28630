package com.zaltabex.libbasecoreui.utils

import com.blankj.utilcode.util.SPUtils

/**
 * Key-value storage. MMKV's native library does not load on the JVM, so the values go to the
 * app's SharedPreferences.
 */
object MmkvUtils {
    @JvmStatic
    fun save(key: String, value: String) {
        SPUtils.getInstance().put(key, value)
    }
}
