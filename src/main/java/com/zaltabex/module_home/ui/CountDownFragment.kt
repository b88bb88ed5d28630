/*
 * Opens a bottom sheet where the user picks a countdown length in minutes. Start then routes to
 * the timer page in CountDown mode with that length in seconds.
 */
package com.zaltabex.module_home.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.DialogCountdownBinding
import com.zaltabex.module_home.databinding.FragmentEmptyBinding
import com.zaltabex.module_home.util.TimeMode
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class CountDownFragment : BaseViewModelFragment2<BaseViewModel2, FragmentEmptyBinding>() {
    override fun createViewModel() = BaseViewModel2()
    override fun createViewBinding() = FragmentEmptyBinding.inflate(layoutInflater)
    override fun initView(containerView: View) {
        binding.btnShowDialog.setOnClickListener {
            BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_countdown) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    val binding = DialogCountdownBinding.bind(v!!)
                    // Minutes to pick from: 5, 10, ... 90
                    val list = (5..90).step(5).map(Int::toString)
                    // The picker shows list directly, so currentItemPosition indexes straight back
                    // into list.
                    binding.pick.setData(list)
                    binding.run {
                        btnStart.setOnClickListener {
                            dialog?.dismiss()
                            // The sheet is dismissed before navigating.
                            ARouter.getInstance().build("/home/route/COUNT_UP_PAGE")
                                .withString("mode", TimeMode.CountDown.name)
                                .withInt("time", list[binding.pick.currentItemPosition].toInt() * 60)
                                .navigation()
                        }
                    }
                }
            }).setBackgroundColorRes(R.color.main_color)
        }
    }
}
