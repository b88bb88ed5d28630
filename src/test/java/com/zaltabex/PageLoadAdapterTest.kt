/*
 * Exercises BaseADPageLoadAdapter through a real RecyclerView: the empty row, binding and clicks,
 * the load-more footer through each of its states, ad rows placed among the data, page numbers,
 * and the grid span lookup. Words binds strings into a stock one-line row, and Footer maps the
 * footer states to the views of a stock two-line row.
 */
package com.zaltabex

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.maxcion.pageloadadapter.ALoadMoreView
import com.maxcion.pageloadadapter.BaseViewHolder
import com.maxcion.pageloadadapter.IOnLoadMoreListener
import com.zaltabex.libbasecoreui.BaseGridSpanSizeLookup
import com.zaltabex.libbasecoreui.adapter.BaseADPageLoadAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageLoadAdapterTest {
    /**
     * Each test gets its own activity and list, since JUnit builds a new instance for each test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }

    private class Words(words: List<String>?, activity: FragmentActivity) : BaseADPageLoadAdapter<String>(words, activity) {
        /**
         * The root of simple_list_item_1 is a TextView, which onBind relies on when it casts
         * itemView.
         */
        override fun getItemLayoutId() = android.R.layout.simple_list_item_1
        override fun onBind(helper: BaseViewHolder, item: String) {
            (helper.itemView as TextView).text = item
        }
        /**
         * Positions 1 and 2 report the two view types that the grid lookup stretches over the
         * whole row; every other position stays ordinary.
         */
        public override fun getDefItemViewType(position: Int) = if (position == 1) 273 else if (position == 2) 4369 else 0
    }

    /** Footer with android.R.layout.simple_list_item_2: text1 while loading, text2 when failed. */
    private class Footer : ALoadMoreView() {
        override val layoutId = android.R.layout.simple_list_item_2
        override val loadingViewId = android.R.id.text1
        override val failViewId = android.R.id.text2
        override val endViewId = android.R.id.icon
    }

    /**
     * Puts the list on screen and idles, so the rows exist before the assertions read them.
     */
    private fun show(adapter: Words) {
        list.adapter = adapter
        activity.setContentView(list)
        idle()
    }

    private fun words(n: Int) = (1..n).map { "word $it" }

    @Test
    fun emptyListShowsTheEmptyRowThenNewDataBindsClickableItems() {
        val adapter = Words(null, activity)
        show(adapter)
        // With no data, the adapter shows a single row with the empty text.
        assertEquals(listOf("暂无数据"), list.texts())

        val clicked = mutableListOf<String>()
        adapter.setOnClickListener(object : BaseADPageLoadAdapter.OnClickListener<String> {
            override fun onClick(data: String) {
                clicked += data
            }
        })
        adapter.setNewData(words(3))
        idle()
        assertEquals(words(3), list.texts())
        // The third child is position 2 because the list sits at the top, so the click reports the
        // third word.
        list.getChildAt(2).performClick()
        assertEquals(listOf("word 3"), clicked)
    }

    @Test
    fun reachingTheEndAsksForTheNextPageOnceAndTheFooterFollowsItsState() {
        val adapter = Words(words(40), activity)
        val footer = Footer()
        var requests = 0
        val inserted = mutableListOf<Int>()
        val removed = mutableListOf<Int>()
        // Registered before the footer is set, so the footer's insertion is recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart }
        })
        adapter.setLoadMoreView(footer)
        adapter.setOnLoadMoreListener(object : IOnLoadMoreListener {
            override fun onLoadMoreRequested() {
                requests++
            }
        })
        show(adapter)
        assertEquals(41, adapter.itemCount)
        assertEquals(listOf(40), inserted)
        // Going to the end, back to the top and to the end again must ask for the next page only
        // once while no result has been reported.
        list.scrollToPosition(40)
        idle()
        list.scrollToPosition(0)
        idle()
        list.scrollToPosition(40)
        idle()
        assertEquals(1, requests)

        fun footerShows(id: Int) = list.findViewHolderForAdapterPosition(40)!!.itemView.findViewById<View>(id).visibility == View.VISIBLE
        adapter.loadMoreFail(false)
        idle()
        // A failed load makes text2 visible, the view that Footer names for failure.
        assertTrue(footerShows(android.R.id.text2))
        adapter.loadMoreEnd(false)
        idle()
        // loadMoreEnd leaves the footer in state 3, and loadMoreComplete then puts it back to 0.
        assertEquals(3, footer.state)
        adapter.loadMoreComplete(false)
        assertEquals(0, footer.state)
        adapter.closeLoadMore()
        // Closing load-more removes the footer row at position 40 and leaves only the data.
        assertEquals(40, adapter.itemCount)
        assertEquals(listOf(40), removed)
        // a page request that was still out ends after the footer is gone
        adapter.loadMoreFail(false)
    }

    @Test
    fun adsTakeEveryFifthRowBesideAllTheDataAndPagesCountFromTheData() {
        val adapter = Words(words(5), activity)
        adapter.setIsShowAd(true)
        show(adapter)
        // 5 words plus 2 ad rows make 7.
        assertEquals(7, adapter.itemCount)
        // The ads sit at position 0 and at position 5, which comes after the first four words.
        assertEquals(listOf(0, 5), (0 until 7).filter { adapter.getItemViewType(it) == BaseADPageLoadAdapter.AD_VIEW })
        // The visible text is still the five words in order, so the ad rows carry no text.
        assertEquals(words(5), list.texts())
        val adRow = list.findViewHolderForAdapterPosition(5)!!.itemView as FrameLayout
        // The ad row is an empty FrameLayout here.
        assertEquals(0, adRow.childCount)

        // An empty adapter is on page 1; with argument 20, 5 words give 2 and 45 words give 3.
        assertEquals(1, Words(null, activity).getPageNo(10))
        assertEquals(2, adapter.getPageNo(20))
        assertEquals(3, Words(words(45), activity).getPageNo(20))
    }

    @Test
    fun gridLookupGivesTheSpecialRowsTheWholeRow() {
        val grid = GridLayoutManager(activity, 3)
        // The spans are 1 for ordinary rows and the full 3 for positions 1 and 2, whose view types
        // Words sets apart.
        val lookup = BaseGridSpanSizeLookup(Words(words(4), activity), grid)
        assertEquals(listOf(1, 3, 3, 1), (0 until 4).map { lookup.getSpanSize(it) })
    }
}
