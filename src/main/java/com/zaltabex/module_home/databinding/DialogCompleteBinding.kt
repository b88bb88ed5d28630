// Written as view binding generates it for res/layout/dialog_complete.xml.
package com.zaltabex.module_home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zaltabex.module_home.R

/**
 * Binds dialog_complete: a LinearLayout root with an OK button and two text views, tvTime and
 * tvTotalTime.
 */
class DialogCompleteBinding private constructor(
    override val root: LinearLayout,
    @JvmField val btnOk: Button,
    @JvmField val tvTime: TextView,
    @JvmField val tvTotalTime: TextView
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCompleteBinding = bind(inflater.inflate(R.layout.dialog_complete, null, false))

        @JvmStatic
        fun bind(rootView: View): DialogCompleteBinding = DialogCompleteBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.btnOk),
            rootView.findViewById(R.id.tvTime),
            rootView.findViewById(R.id.tvTotalTime)
        )
    }
}
