// Stand-in for the WheelPicker wheel (not served here), built on Android's NumberPicker so that a
// user can really pick one of the data items.
package cn.aigestudio.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class WheelPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    fun setData(data: List<*>) {
        displayedValues = null
        minValue = 0
        maxValue = data.size - 1
        displayedValues = data.map { it.toString() }.toTypedArray()
    }

    val currentItemPosition: Int
        get() = value
}
