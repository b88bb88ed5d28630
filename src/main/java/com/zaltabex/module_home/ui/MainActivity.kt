/*
 * Hosts three fragment pages in a pager that the user cannot swipe, switched by three tab views,
 * and shows a banner ad and an interaction ad. Tab clicks only write an index into currentTab. A
 * coroutine collects that flow while the activity is resumed, moves the pager and highlights the
 * matching tab. The banner loads once during initView, while the interaction ad is requested on
 * every onResume.
 */
package com.zaltabex.module_home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.adapter.BaseViewPagerAdapter
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivityMainBinding
import com.ijianji.lib_gromore_ad.util.UIUtils
import com.sy.module_ad_switch_manager.AdSwitchManger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class MainActivity : BaseViewModelActivity2<BaseViewModel2, ActivityMainBinding>() {

    private val NewInteractionAdTag = "NewInteractionAdTag"
    private val NewBannerAdTag = "NewBannerAdTag"

    /**
     * Starts at 0, so the first page and first tab are selected on launch. Being a StateFlow,
     * clicking the already selected tab emits nothing new.
     */
    private var currentTab = MutableStateFlow<Int>(0)

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.ivSetting.setOnClickListener {
            ARouter.getInstance().build("/home/route/SETTING_PAGE").navigation();
        }

        val tabs = listOf(
            binding.stCountup,
            binding.stCountdown,
            binding.stTomato,
        )
        // A tab's list index is used as the pager position, so this order must match the positions
        // in createFragment.
        tabs.forEachIndexed { index, superTextView ->
            superTextView.setLeftTextIsBold(true)
            superTextView.setOnClickListener {
                currentTab.value = index
            }
        }
        binding.viewPager.adapter = object : BaseViewPagerAdapter(
            supportFragmentManager, lifecycle, 3
        ) {
            override fun createFragment(position: Int): Fragment {

                // Position 0 and 1 are matched explicitly; any other position, here only 2 given
                // the count of 3, falls through to TomatoFragment.
                if (position == 0) {
                    return CountUpFragment()
                } else if (position == 1) {
                    return CountDownFragment()
                } else {
                    return TomatoFragment()
                }

            }
        }

        // With swiping off, pages change only through currentTab, so the tab highlight cannot
        // drift from the visible page.
        binding.viewPager.isUserInputEnabled = false


        // Keep the pager page and the selected tab in sync with the current tab index
        lifecycleScope.launchWhenResumed {
            currentTab.collectLatest {
                binding.viewPager.setCurrentItem(it, false)
                tabs.forEachIndexed { clickIndex, superTextView ->
                    superTextView.isSelected = clickIndex == it
                }
            }
        }



        // Banner width is the screen width in dp and height a third of it, e.g. 360 gives 120.
        AdSwitchManger.loadBannerAd(
            true,
            SwitchKeyUtils.getAdSwitch(),
            UserInfoUtils.getInstance().isVip,
            this, NewBannerAdTag,
            UIUtils.getScreenWidthDp(this),
            UIUtils.getScreenWidthDp(this) / 3,
            binding.adContainer
        )


    }

    override fun onResume() {
        super.onResume()
        // Called again on every resume, including returning from the settings page.
        AdSwitchManger.loadInteractionAd(
            true, SwitchKeyUtils.getAdSwitch(),
            UserInfoUtils.getInstance().isVip,
            this,
            NewInteractionAdTag
        )
    }

    override fun onBackPressed() {
        exit()
    }


}
