/*
 * Opens the timer page in CountUp mode when the button is clicked.
 */
package com.zaltabex.module_home.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentEmptyBinding
import com.zaltabex.module_home.util.TimeMode

class CountUpFragment : BaseViewModelFragment2<BaseViewModel2, FragmentEmptyBinding>() {
    override fun createViewModel() = BaseViewModel2()
    override fun createViewBinding() = FragmentEmptyBinding.inflate(layoutInflater)
    override fun initView(containerView: View) {
        binding.btnShowDialog.setOnClickListener {
            // No "time" extra is sent, so CountActivity keeps time at 0 and counts up from zero.
            ARouter.getInstance().build("/home/route/COUNT_UP_PAGE")
                .withString("mode", TimeMode.CountUp.name)
                .navigation()
        }
    }


}
