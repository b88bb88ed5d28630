/*
 * Gives a full grid row to items whose adapter view type is 273 or 4369 and one span to every
 * other item, reading the span count from the given grid layout manager on each call.
 */
package com.zaltabex.libbasecoreui

import androidx.recyclerview.widget.GridLayoutManager

import com.zaltabex.libbasecoreui.adapter.BaseADPageLoadAdapter

class BaseGridSpanSizeLookup<T>(
    private val adapter: BaseADPageLoadAdapter<T>,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // These special view types take the whole row
        return when (adapter.getItemViewType(position)) {
            273,
            4369 ->
                layoutManager.spanCount
            else -> 1
        }
    }
}
