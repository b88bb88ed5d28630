// Stand-in for the SuperTextView row and tab view (not served here): a TextView whose text can be bold.
package com.allen.library

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SuperTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setLeftTextIsBold(isBold: Boolean): SuperTextView {
        setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        return this
    }
}
