/*
 * Opens the settings screen before each test and drives its rows: feedback needs text before it
 * sends, the about page shows the name, version and company, the privacy rows open their
 * addresses, and clearing the cache waits for confirmation.
 */
package com.zaltabex

import android.content.Intent
import android.os.Looper
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.FeedBackActivity
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity
import com.zaltabex.module_home.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var settings: SettingActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openSettings() {
        routeToThisApp()
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
    }

    /**
     * Robolectric returns and removes the next intent the app started, or null when none is left.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun feedbackAsksForTextThenSendsIt() {
        settings.tap("意见反馈")
        val page = opened(FeedBackActivity::class.java)
        page.tap("提交")
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // Blank input starts nothing.
        assertNull(nextStarted())

        page.findViewById<android.widget.EditText>(com.zaltabex.libbasecoreui.R.id.etContent).setText("计时很好用")
        page.tap("提交")
        // The started intent is the chooser, and the SEND intent sits inside it as EXTRA_INTENT.
        val send = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("计时很好用", send.getStringExtra(Intent.EXTRA_TEXT))
        // The page closes right after handing the text off.
        assertTrue(page.isFinishing)
    }

    @Test
    fun aboutShowsNameVersionAndCompany() {
        settings.tap("关于我们")
        val page = opened(AboutUsActivity::class.java)
        assertEquals(listOf("小鸡专注打卡", "版本 1.0.0", "Example Co."), page.content.texts())
    }

    @Test
    fun privacyRowsOpenTheirPages() {
        settings.tap("隐私设置")
        val page = opened(PrivacySettingActivity::class.java)
        page.tap("隐私政策")
        // Each row's intent carries its own address as data.
        assertEquals("https://policy.example/an-app/app-config/com-yavne-coefahe/OPPOprivacyPolicy.html", nextStarted().dataString)
        page.tap("用户协议")
        val view = nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://policy.example/an-app/app-config/com-yavne-coefahe/OPPOuserPolicy.html", view.dataString)
    }

    @Test
    fun clearCacheEmptiesTheCacheOnlyWhenConfirmed() {
        // A file placed in the cache folder shows whether clearing ran.
        val file = File(app.cacheDir, "page.tmp").apply { writeText("x") }
        settings.tap("清除缓存")
        // Cancelling the confirmation leaves the file in place.
        settings.tap("取消")
        assertTrue(file.exists())

        settings.tap("清除缓存")
        settings.tap("确定")
        assertFalse(file.exists())
        // The success message is looked for only after the main looper has been idled by 1700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700))
        settings.viewWithText("清理成功!")
    }
}
