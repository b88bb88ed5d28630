// Written as view binding generates it for res/layout/dialog_tomato.xml.
package com.zaltabex.module_home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import cn.aigestudio.wheelpicker.WheelPicker
import com.zaltabex.module_home.R

/**
 * Binds dialog_tomato: a start button and two WheelPickers, pick and pick1, under a LinearLayout
 * root.
 */
class DialogTomatoBinding private constructor(
    override val root: LinearLayout,
    @JvmField val btnStart: Button,
    @JvmField val pick: WheelPicker,
    @JvmField val pick1: WheelPicker
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogTomatoBinding = bind(inflater.inflate(R.layout.dialog_tomato, null, false))

        @JvmStatic
        fun bind(rootView: View): DialogTomatoBinding = DialogTomatoBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.btnStart),
            rootView.findViewById(R.id.pick),
            rootView.findViewById(R.id.pick1)
        )
    }
}
