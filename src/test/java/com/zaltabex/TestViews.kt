package com.zaltabex

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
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

fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The root of the activity's own layout, to bind it again in a test. */
val Activity.content: View get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
