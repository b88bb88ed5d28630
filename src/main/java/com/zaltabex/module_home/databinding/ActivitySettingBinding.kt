// Written as view binding generates it for res/layout/activity_setting.xml.
package com.zaltabex.module_home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.allen.library.SuperTextView
import com.zaltabex.module_home.R

/**
 * Binds activity_setting: a LinearLayout root, the back view and four SuperTextView rows, each
 * field named after its id.
 */
class ActivitySettingBinding private constructor(
    override val root: LinearLayout,
    @JvmField val ivBack: TextView,
    @JvmField val stGuanYu: SuperTextView,
    @JvmField val stHuanCun: SuperTextView,
    @JvmField val stYiJian: SuperTextView,
    @JvmField val stYinSi: SuperTextView
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySettingBinding = bind(inflater.inflate(R.layout.activity_setting, null, false))

        @JvmStatic
        fun bind(rootView: View): ActivitySettingBinding = ActivitySettingBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.ivBack),
            rootView.findViewById(R.id.stGuanYu),
            rootView.findViewById(R.id.stHuanCun),
            rootView.findViewById(R.id.stYiJian),
            rootView.findViewById(R.id.stYinSi)
        )
    }
}
