package com.zaltabex.libbasecoreui

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/**
 * Base of the apps' Application: applies the day/night mode, starts ARouter, then the app's SDKs.
 */
abstract class BaseApplication : Application() {

    abstract fun appIsDebug(): Boolean

    abstract fun getChannel(): String

    abstract fun getHttpHost(): String

    abstract fun getDayNightMode(): Int

    override fun onCreate() {
        super.onCreate()
        // utilcode's own provider does this on a device; this build merges no library manifests
        Utils.init(this)
        AppCompatDelegate.setDefaultNightMode(getDayNightMode())
        if (appIsDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        initNormalSdk()
        initThirdSdk()
    }

    open fun initNormalSdk() {
    }

    open fun initThirdSdk() {
    }
}
