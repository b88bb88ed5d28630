/*
 * Drives the timer pages through MainActivity the way a user would, then checks the times they
 * show as the main thread's clock is advanced one second at a time. Each test first starts a page
 * with start(), which taps a tab and its start button and can set the minute pickers, then takes
 * the started page with opened(). complete() ends a session and reads what the result dialog
 * reports.
 */
package com.zaltabex

import android.app.Activity
import android.widget.TextView
import cn.aigestudio.wheelpicker.WheelPicker
import com.zaltabex.module_home.R
import com.zaltabex.module_home.ui.CountActivity
import com.zaltabex.module_home.ui.MainActivity
import com.zaltabex.module_home.ui.TomatoActivity
import com.zaltabex.module_home.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimersTest {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        // Must come before MainActivity is built so that the pages the app opens are recorded on
        // this test's Application, where opened() looks for them.
        routeToThisApp()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** Taps a tab, its start button, and in the bottom dialog picks these minutes per picker. */
    private fun start(tab: String, vararg minutes: Int) {
        main.tap(tab)
        main.tap("开始专注")
        // zip stops at the shorter list, so no minutes sets no picker, one sets only pick, and two
        // set both.
        minutes.zip(listOf(R.id.pick, R.id.pick1)).forEach { (value, id) ->
            val picker = find(main.window.decorView) { it.id == id && it.isShown } as WheelPicker
            // The picker's value is a position in its data, so 10 becomes the position of the text
            // "10".
            picker.value = picker.displayedValues.indexOf(value.toString())
        }
        // With no minutes no picker was set, so "开始" is not tapped.
        if (minutes.isNotEmpty()) main.tap("开始")
    }

    private fun Activity.text(id: Int) = (find(window.decorView) { it.id == id && it.isShown } as TextView).text.toString()

    /** Taps 完成 and reads the dialog's focus and total lines. */
    private fun Activity.complete(): List<String> {
        viewWithText("完成").performClick()
        // One second lets the dialog appear; the total line includes this second.
        idle(1)
        // The dialog is the parent of its 确定 button, so both lines are searched only inside it.
        val dialog = viewWithText("确定").parent as android.view.View
        return listOf(R.id.tvTime, R.id.tvTotalTime).map { id -> (find(dialog) { it.id == id } as TextView).text.toString() }
    }

    @Test
    fun settingsIconOpensSettings() {
        main.findViewById<TextView>(R.id.ivSetting).performClick()
        opened(SettingActivity::class.java)
    }

    @Test
    fun countUpTicksPausesResumesAndCompletes() {
        start("正计时")
        val page = opened(CountActivity::class.java)
        assertEquals("00:00", page.text(R.id.tvTime))
        idle(3)
        assertEquals("00:03", page.text(R.id.tvTime))
        page.tap("暂停")
        // A paused count must not move over these five seconds.
        idle(5)
        assertEquals("00:03", page.text(R.id.tvTime))
        page.tap("继续")
        idle(2)
        assertEquals(listOf("专注时长:00:05", "总时长:00:05"), page.complete())
        page.tap("确定")
        assertTrue(page.isFinishing)
    }

    @Test
    fun countdownStartsAtThePickedLengthAndCompletes() {
        start("倒计时", 10)
        val page = opened(CountActivity::class.java)
        assertEquals("10:00", page.text(R.id.tvTime))
        idle(3)
        // The focus line counts the elapsed seconds, while the total line shows the picked length
        // of 10:00.
        assertEquals(listOf("专注时长:00:03", "总时长:10:00"), page.complete())
    }

    @Test
    fun countdownStopsAtZero() {
        start("倒计时", 5)
        val page = opened(CountActivity::class.java)
        // 400 seconds is well past the 300 of five minutes.
        idle(400)
        assertEquals("00:00", page.text(R.id.tvTime))
        assertEquals("继续", page.text(R.id.btnPlayAndPause))
    }

    @Test
    fun tomatoRunsFocusThenBreakThenANewRound() {
        start("番茄钟", 25, 5)
        val page = opened(TomatoActivity::class.java)
        assertEquals("25:00", page.text(R.id.tvTime))
        // The 1500 seconds of 25 minutes, plus one tick to end the round.
        idle(1501)
        assertEquals("太棒了\n休息一下", page.text(R.id.tvTime))
        page.tap("开始休息")
        assertEquals("05:00", page.text(R.id.tvTime))
        idle(301)
        assertEquals("25:00", page.text(R.id.tvTime))
        idle(60)
        assertEquals("24:00", page.text(R.id.tvTime))
        // the total counts every tick shown: 1501 + 301 + 61
        assertEquals(listOf("专注时长:26:00", "总时长:31:03"), page.complete())
    }

    @Test
    fun tomatoCompletedDuringABreakCountsNoBreakAsFocus() {
        start("番茄钟", 25, 5)
        val page = opened(TomatoActivity::class.java)
        idle(1501)
        page.tap("开始休息")
        idle(200)
        // 200 of the 300 break seconds have passed, leaving 100, which shows as 01:40.
        assertEquals("01:40", page.text(R.id.tvTime))
        assertEquals("专注时长:25:00", page.complete()[0])
    }

    @Test
    fun tomatoRoundAfterASkippedBreakResumesWhereItPaused() {
        start("番茄钟", 5, 5)
        val page = opened(TomatoActivity::class.java)
        idle(301)
        page.tap("开始休息")
        idle(100)
        page.tap("跳过休息")
        idle(60)
        page.tap("暂停")
        page.tap("继续")
        idle(1)
        // 05:00 less the 61 seconds run since the skip gives 03:59, so the pause and resume did
        // not restart the round.
        assertEquals("03:59", page.text(R.id.tvTime))
    }
}
