/*
 * Runs the settings screen, where each row leads somewhere: back closes the page, feedback and
 * about open activities, privacy opens a page by ARouter path, and cache clearing asks first. Once
 * OK is pressed, the cache is cleared straight away and a wait dialog shows. A coroutine tied to
 * the activity's lifecycle then replaces it with a result tip after a fixed pause.
 */
package com.zaltabex.module_home.ui.setting

import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.FeedBackActivity
import com.zaltabex.libbasecoreui.utils.CacheDataManager
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivitySettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ARouter registers the page under this path, so other modules can open it by the string alone
 * without referencing the class.
 */
@Route(path = "/home/route/SETTING_PAGE")
class SettingActivity :
    BaseViewModelActivity2<BaseViewModel2, ActivitySettingBinding>() {

    /**
     * Returns a plain BaseViewModel2, since this screen declares no state of its own.
     */
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.stYiJian.setOnClickListener {
            JumpActivityUtils.goNormalActivity(this, FeedBackActivity::class.java)
        }
        binding.stYinSi.setOnClickListener {
            // Navigation is by path string only, so a mismatched path fails at runtime when
            // ARouter finds no route.
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
        }
        binding.stHuanCun.setOnClickListener {
            clear()
        }
        binding.stGuanYu.setOnClickListener {
            JumpActivityUtils.goNormalActivity(this, AboutUsActivity::class.java)
        }
    }

    /**
     * Builds a DialogX confirmation with white title, message and OK text on the main colour and
     * grey cancel text; nothing is cleared unless OK is pressed.
     */
    private fun clear() {
        MessageDialog.show(
            "清理",
            "您确定要清除缓存吗?",
            "确定",
            "取消"
        )
            .setBackgroundColorRes(R.color.main_color)
            .setMessageTextInfo(TextInfo().apply {
                gravity = Gravity.CENTER
                fontColor = Color.WHITE
            })
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.WHITE
            })
            .setTitleTextInfo(TextInfo().apply {
                fontColor = Color.WHITE
            })
            .setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            })
            .setOkButtonClickListener { dialog, v ->
                WaitDialog.show("清理中!")
                // Clearing runs synchronously on the main thread before the coroutine starts, so
                // the pause below only sets how long the wait dialog stays up.
                CacheDataManager.clearAllCache(this)
                lifecycleScope.launch {
                    try {
                        delay(1500)
                        // The success tip appears 1500 ms after the click and lasts 500 ms.
                        TipDialog.show("清理成功!", WaitDialog.TYPE.SUCCESS, 500)
                    } catch (e: Throwable) {
                        // Leaving the page cancels the pause; the cache is already cleared.
                        if (e is CancellationException) throw e
                        TipDialog.show("清理失败!", WaitDialog.TYPE.WARNING)
                    }
                }
                // Returning false lets DialogX dismiss the confirmation once OK is handled.
                false
            }
    }


}
