/*
 * Sets up the application: it gives BaseApplication fixed release, channel and day-mode answers.
 * During initNormalSdk it fills the shared AppConfigInfo and PrivacyConstantsUtils values, then
 * sets up DialogX and Logger. It also supplies CameraX with the Camera2 backend.
 */
package com.zaltabex.moduledev

import android.view.Gravity
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils
import com.google.gson.JsonObject
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

class MyApplication : BaseApplication(), CameraXConfig.Provider {

    /**
     * The Logger adapter also calls this on every log call, so while it returns false no Logger
     * output is printed.
     */
    override fun appIsDebug(): Boolean {
        return false
    }

    /**
     * Matches AppConfigInfo.CHANNEL set in initAppInfo; the two are separate literals and change
     * together.
     */
    override fun getChannel(): String {
        return "OPPO"
    }

    override fun getHttpHost(): String {
        return ""
    }

    override fun getDayNightMode(): Int {
        return AppCompatDelegate.MODE_NIGHT_NO
    }

    override fun initNormalSdk() {
        // Base setup runs first, then the config and privacy values, so code that reads them after
        // this method sees the values assigned here.
        super.initNormalSdk()
        initAppInfo()
        initPrivacy()
        // DialogX is initialised before its global title style is assigned; the centred title
        // applies to every dialog that does not set its own.
        DialogX.init(this)
        DialogX.titleTextInfo = TextInfo().apply {
            gravity = Gravity.CENTER
        }
        val formatStrategy =
            PrettyFormatStrategy.newBuilder().tag(AppUtils.getAppName()).build()
        // The adapter tags output with the app name, and isLoggable gates every priority and tag
        // on the same debug flag.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return appIsDebug()
            }
        })
    }

    override fun initThirdSdk() {
        super.initThirdSdk()
    }


    private fun initAppInfo() {
        AppConfigInfo.APPLICATION_ID = "com.yavne.coefahe"
        AppConfigInfo.APP_COMPANY = "Example Co."
        AppConfigInfo.APP_DEBUG = false
        AppConfigInfo.APP_NAME = "小鸡专注打卡"
        AppConfigInfo.CHANNEL = "OPPO"
        AppConfigInfo.VERSION_CODE = 3

        AppConfigInfo.ALI_LOGIN_KEY = ""
        AppConfigInfo.WECHAT_APP_ID = ""
        AppConfigInfo.WECHAT_APP_SECRET = ""

        AppConfigInfo.BASE_DEBUG_URL = "https:///api/v1_test/"
        AppConfigInfo.BASE_RELEASE_URL = "https:///api/v1/"
        AppConfigInfo.HTTP_HOST = ""


        AppConfigInfo.isShowBuyAgreement = false
        AppConfigInfo.isShowSubscribeAgreement = false
        AppConfigInfo.SUBSCRIBE_AGREEMENT_URL = ""


        AppConfigInfo.PRIVACY_URL = "https://policy.example/an-app/app-config/com-yavne-coefahe/OPPOprivacyPolicy.html"
        AppConfigInfo.USER_PROTOCOL_URL = "https://policy.example/an-app/app-config/com-yavne-coefahe/OPPOuserPolicy.html"
    }

    private fun initPrivacy() {
        PrivacyConstantsUtils.appName = "小鸡专注打卡"
        PrivacyConstantsUtils.companyName = "Example Co."
        PrivacyConstantsUtils.vipDesc = ""
        PrivacyConstantsUtils.vipContent = ""
        // Stores the JSON text of an empty object, {}, under the WEB_PRIVACY_DATA key.
        MmkvUtils.save("WEB_PRIVACY_DATA", GsonUtils.toJson(JsonObject()))
    }

    /**
     * CameraX calls this through CameraXConfig.Provider when it first initialises, which selects
     * the Camera2 implementation.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
