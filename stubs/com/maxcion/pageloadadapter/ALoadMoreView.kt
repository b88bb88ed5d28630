// Stand-in for the page-load adapter library's load-more footer (not served here). A subclass
// names its layout and the views for each state; convert shows the one for the current state.
package com.maxcion.pageloadadapter

import android.view.View

abstract class ALoadMoreView {
    /** 0 default, 1 loading, 2 failed, 3 ended. */
    var state: Int = 0

    abstract val layoutId: Int
    protected abstract val loadingViewId: Int
    protected abstract val failViewId: Int
    protected abstract val endViewId: Int

    fun convert(holder: BaseViewHolder) {
        show(holder, loadingViewId, state == 0 || state == 1)
        show(holder, failViewId, state == 2)
        show(holder, endViewId, state == 3)
    }

    private fun show(holder: BaseViewHolder, id: Int, visible: Boolean) {
        holder.itemView.findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
