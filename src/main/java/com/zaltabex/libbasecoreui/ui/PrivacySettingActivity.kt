/*
 * Opens through ARouter by its @Route path. Each of its two rows starts an ACTION_VIEW intent for
 * an address taken from AppConfigInfo, which the phone resolves to a browser or another viewer.
 */
package com.zaltabex.libbasecoreui.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

/**
 * 隐私设置: each row opens its policy page in the browser.
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        // The addresses are read when a row is tapped, not when the page is created, so later
        // changes still apply.
        findViewById<TextView>(R.id.tvPrivacy).setOnClickListener { open(AppConfigInfo.PRIVACY_URL) }
        findViewById<TextView>(R.id.tvUserProtocol).setOnClickListener { open(AppConfigInfo.USER_PROTOCOL_URL) }
    }

    private fun open(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
