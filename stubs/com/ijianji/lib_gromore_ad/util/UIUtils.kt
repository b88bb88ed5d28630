// Stand-in for the ad SDK's screen helper (not served here): the screen width in dp.
package com.ijianji.lib_gromore_ad.util

import android.content.Context

object UIUtils {
    @JvmStatic
    fun getScreenWidthDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }
}
