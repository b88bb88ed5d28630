/*
 * Starts MainActivity under Robolectric and checks what startup sets, the labels and selection of
 * the three tabs, and that each tab click moves the ViewPager2 to its page.
 */
package com.zaltabex

import com.blankj.utilcode.util.SPUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.module_home.databinding.ActivityMainBinding
import com.zaltabex.module_home.ui.CountDownFragment
import com.zaltabex.module_home.ui.CountUpFragment
import com.zaltabex.module_home.ui.MainActivity
import com.zaltabex.module_home.ui.TomatoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * JUnit runs these initializers once per test, so every test gets a freshly started activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private val binding = ActivityMainBinding.bind(main.content)
    private val tabs = listOf(binding.stCountup, binding.stCountdown, binding.stTomato)

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, which by default equals
     * the position, so page 2 is found as "f2".
     */
    private fun shownPage() = main.supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)

    @Test
    fun startSetsUpTheAppAndOpensTheCountUpTab() {
        assertEquals("com.yavne.coefahe", AppConfigInfo.APPLICATION_ID)
        assertEquals("小鸡专注打卡", AppConfigInfo.APP_NAME)
        assertEquals(3, AppConfigInfo.VERSION_CODE)
        assertEquals("{}", SPUtils.getInstance().getString("WEB_PRIVACY_DATA"))
        assertEquals(listOf("正计时", "倒计时", "番茄钟"), tabs.map { it.text.toString() })
        assertEquals(listOf(true, false, false), tabs.map { it.isSelected })
        assertTrue(shownPage() is CountUpFragment)
        assertTrue(main.viewWithText("开始专注").isShown)
    }

    @Test
    fun tabsSwitchThePageAndBackCloses() {
        val pages = listOf(CountUpFragment::class.java, CountDownFragment::class.java, TomatoFragment::class.java)
        // The order 1, 2, 0 moves forward and then jumps back to the first tab, so both directions
        // are covered.
        for (index in listOf(1, 2, 0)) {
            tabs[index].performClick()
            idle()
            assertEquals(index, binding.viewPager.currentItem)
            assertEquals(pages[index], shownPage()!!.javaClass)
            // Only the clicked tab may be selected.
            assertEquals(tabs.indices.map { it == index }, tabs.map { it.isSelected })
        }
        // Back on the main screen finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
