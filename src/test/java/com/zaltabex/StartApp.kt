package com.zaltabex

import com.zaltabex.module_home.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start command: launches the app as Android does and prints what the main screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        println("${activity.application.javaClass.name} started ${activity.javaClass.name}")
        println("main screen: " + activity.window.decorView.texts().joinToString(" | "))
    }
}
