package com.zaltabex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Every text the view tree shows, in layout order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The shown TextView (or Button) with this text, in the activity or a dialog on it. */
fun Activity.viewWithText(text: String): TextView =
    find(window.decorView) { it is TextView && it.isShown && it.text.toString() == text } as TextView?
        ?: throw AssertionError("no view shows \"$text\" in ${window.decorView.texts()}")

fun find(v: View, test: (View) -> Boolean): View? {
    if (test(v)) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
    return null
}

/**
 * Runs the main thread for this many seconds. Meanwhile frames wait for the clock instead of
 * moving it, so timers tick on whole seconds.
 */
fun idle(seconds: Long = 0) {
    ShadowChoreographer.setPaused(seconds > 0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    ShadowChoreographer.setPaused(false)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The root of the activity's own layout, to bind it again in a test. */
val Activity.content: View get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/**
 * ARouter keeps the Application of the run's first test; the app's own navigation() calls start
 * their pages there. Point it at this test's Application.
 */
fun routeToThisApp() {
    val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
    field.isAccessible = true
    field.set(null, RuntimeEnvironment.getApplication())
}

/** Starts the page that the app just asked for, after checking that it is of this class. */
fun <T : Activity> opened(cls: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no page was opened")
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

/** Taps the shown view with this text and lets the main thread handle it. */
fun Activity.tap(text: String) {
    viewWithText(text).performClick()
    idle()
}
