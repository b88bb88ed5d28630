// Stand-in for the ad SDK's loader (not served here): it shows no ad, so the containers stay empty.
package com.sy.module_ad_switch_manager

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

object AdSwitchManger {
    @JvmStatic
    fun loadBannerAd(
        show: Boolean, adSwitch: Boolean, isVip: Boolean, activity: Activity, tag: String,
        widthDp: Float, heightDp: Float, container: ViewGroup
    ) {
    }

    @JvmStatic
    fun loadInteractionAd(show: Boolean, adSwitch: Boolean, isVip: Boolean, activity: Activity, tag: String) {
    }

    @JvmStatic
    fun loadInformationFlowAd(
        show: Boolean, adSwitch: Boolean, isVip: Boolean, activity: Activity, tag: String, container: FrameLayout
    ) {
    }
}
