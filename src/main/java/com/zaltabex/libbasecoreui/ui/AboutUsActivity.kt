/*
 * Fills the about page once in onCreate: the name and company come from AppConfigInfo, and the
 * version name comes from the installed package through AppUtils.
 */
package com.zaltabex.libbasecoreui.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

/**
 * 关于我们: the app's name, version and company.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.tvAppName).text = AppConfigInfo.APP_NAME
        // The prefix and version are joined here, so a version name 1.0.0 shows as "版本 1.0.0".
        findViewById<TextView>(R.id.tvVersion).text = "版本 " + AppUtils.getAppVersionName()
        findViewById<TextView>(R.id.tvCompany).text = AppConfigInfo.APP_COMPANY
    }
}
