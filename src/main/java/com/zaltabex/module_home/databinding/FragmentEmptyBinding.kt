// Written as view binding generates it for res/layout/fragment_empty.xml.
package com.zaltabex.module_home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.zaltabex.module_home.R

/**
 * Binds fragment_empty, whose root is a FrameLayout rather than a LinearLayout and holds one
 * button, btnShowDialog.
 */
class FragmentEmptyBinding private constructor(
    override val root: FrameLayout,
    @JvmField val btnShowDialog: Button
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentEmptyBinding = bind(inflater.inflate(R.layout.fragment_empty, null, false))

        @JvmStatic
        fun bind(rootView: View): FragmentEmptyBinding = FragmentEmptyBinding(
            rootView as FrameLayout,
            rootView.findViewById(R.id.btnShowDialog)
        )
    }
}
