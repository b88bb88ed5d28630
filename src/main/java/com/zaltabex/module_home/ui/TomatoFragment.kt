/*
 * Opens a bottom dialog with two pickers for focus length and break length in minutes. On start,
 * it navigates to the tomato page and passes both values converted to seconds.
 */
package com.zaltabex.module_home.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.DialogTomatoBinding
import com.zaltabex.module_home.databinding.FragmentEmptyBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class TomatoFragment : BaseViewModelFragment2<BaseViewModel2,FragmentEmptyBinding>() {
    override fun createViewModel(): BaseViewModel2 = BaseViewModel2()

    override fun createViewBinding(): FragmentEmptyBinding = FragmentEmptyBinding.inflate(layoutInflater)

    override fun initView(containerView: View) {
        binding.btnShowDialog.setOnClickListener{
            BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_tomato) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    val binding = DialogTomatoBinding.bind(v!!)
                    // Eighteen options, "5" through "90" in steps of 5, shared by both pickers.
                    val list = (5 .. 90 step 5) .map { it.toString() }
                    binding.pick.apply {
                        setData(list)
                    }
                    binding.pick1.apply {
                        setData(list)
                    }
                    binding.btnStart.setOnClickListener {
                        dialog?.dismiss()
                        // Each picker position indexes back into the list of minutes, multiplied
                        // by 60. For example, 25 becomes 1500 seconds for "time", and the second
                        // picker supplies "interval".
                        ARouter.getInstance().build("/home/route/TOMATO_PAGE")
                            .withInt("time", list[binding.pick.currentItemPosition].toInt() * 60)
                            .withInt("interval", list[binding.pick1.currentItemPosition].toInt() * 60)
                            .navigation()
                    }
                }
            }).setBackgroundColorRes(R.color.main_color)
        }
    }
}
