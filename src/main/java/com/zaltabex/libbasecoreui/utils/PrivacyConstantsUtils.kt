package com.zaltabex.libbasecoreui.utils

/**
 * The names and VIP texts that the privacy pages show.
 */
object PrivacyConstantsUtils {
    var appName = ""
    var companyName = ""
    var vipDesc = ""
    var vipContent = ""
}
