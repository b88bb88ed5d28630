/*
 * Collects feedback text and, when it is not blank, hands it to a share chooser as plain text and
 * closes the page; blank input only shows a toast.
 */
package com.zaltabex.libbasecoreui.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.R

/**
 * 意见反馈: the text goes out through the phone's mail or chat app, then the page closes.
 */
class FeedBackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val content = findViewById<EditText>(R.id.etContent)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // Trimming makes whitespace-only input count as empty.
            val text = content.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(send, "意见反馈"))
            // Runs right after the chooser starts, so the page closes whether or not the text is
            // actually sent.
            finish()
        }
    }
}
