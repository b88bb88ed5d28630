package com.zaltabex.libbasecoreui.utils

import android.content.Context
import java.io.File

object CacheDataManager {
    /**
     * Deletes what the app's cache folders hold: the internal one and, when there is one, the
     * external one. The folders themselves stay.
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        clearFolder(context.cacheDir)
        clearFolder(context.externalCacheDir)
    }

    private fun clearFolder(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
