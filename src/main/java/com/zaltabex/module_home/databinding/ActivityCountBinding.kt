// Written as view binding generates it for res/layout/activity_count.xml.
package com.zaltabex.module_home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zaltabex.module_home.R

class ActivityCountBinding private constructor(
    override val root: LinearLayout,
    @JvmField val btnComplete: Button,
    @JvmField val btnPlayAndPause: Button,
    @JvmField val ivBack: TextView,
    @JvmField val tvTime: TextView,
    @JvmField val tvTitle: TextView
) : ViewBinding {
    companion object {
        /**
         * No parent is passed, so the root's own layout parameters from the XML are not applied
         * until a caller attaches it, for example with setContentView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCountBinding = bind(inflater.inflate(R.layout.activity_count, null, false))

        /**
         * Only looks up views under a root that already exists; nothing is inflated here.
         */
        @JvmStatic
        fun bind(rootView: View): ActivityCountBinding = ActivityCountBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.btnComplete),
            rootView.findViewById(R.id.btnPlayAndPause),
            rootView.findViewById(R.id.ivBack),
            rootView.findViewById(R.id.tvTime),
            rootView.findViewById(R.id.tvTitle)
        )
    }
}
