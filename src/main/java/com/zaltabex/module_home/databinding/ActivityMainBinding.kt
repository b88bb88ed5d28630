// Written as view binding generates it for res/layout/activity_main.xml.
package com.zaltabex.module_home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.SuperTextView
import com.zaltabex.module_home.R

/**
 * Binds activity_main: the root, an ad container, the setting entry, three SuperTextView tabs and
 * the ViewPager2 that shows the selected tab's page.
 */
class ActivityMainBinding private constructor(
    override val root: LinearLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val ivSetting: TextView,
    @JvmField val stCountdown: SuperTextView,
    @JvmField val stCountup: SuperTextView,
    @JvmField val stTomato: SuperTextView,
    @JvmField val viewPager: ViewPager2
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding = bind(inflater.inflate(R.layout.activity_main, null, false))

        /**
         * MainScreenTest calls this on the content of an activity that is already created, so the
         * fields point at the live views rather than new ones. The root must be a LinearLayout, or
         * the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(rootView: View): ActivityMainBinding = ActivityMainBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.adContainer),
            rootView.findViewById(R.id.ivSetting),
            rootView.findViewById(R.id.stCountdown),
            rootView.findViewById(R.id.stCountup),
            rootView.findViewById(R.id.stTomato),
            rootView.findViewById(R.id.viewPager)
        )
    }
}
