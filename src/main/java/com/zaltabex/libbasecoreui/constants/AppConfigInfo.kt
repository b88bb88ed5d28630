/*
 * Holds app-wide settings that start empty, false or 0 until something assigns them; About reads
 * the name and company in onCreate, and Privacy reads its two addresses on each tap.
 */
package com.zaltabex.libbasecoreui.constants

/**
 * The app's identity and addresses, set by the Application at start.
 */
object AppConfigInfo {
    var APPLICATION_ID = ""
    var APP_COMPANY = ""
    var APP_DEBUG = false
    var APP_NAME = ""
    var CHANNEL = ""
    var VERSION_CODE = 0

    var ALI_LOGIN_KEY = ""
    var WECHAT_APP_ID = ""
    var WECHAT_APP_SECRET = ""

    var BASE_DEBUG_URL = ""
    var BASE_RELEASE_URL = ""
    var HTTP_HOST = ""

    var isShowBuyAgreement = false
    var isShowSubscribeAgreement = false
    var SUBSCRIBE_AGREEMENT_URL = ""

    var PRIVACY_URL = ""
    var USER_PROTOCOL_URL = ""
}
