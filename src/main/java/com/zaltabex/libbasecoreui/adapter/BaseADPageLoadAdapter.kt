/*
 * Shows a paged list in a RecyclerView, mixing data rows with optional ad rows, an empty-list row
 * and a load-more footer. The row layout is worked out from the data size alone: rowCount counts
 * data plus ads, dataPosition maps an adapter position back to a data index, and the footer sits
 * at position rowCount. Binding the last row fires the load-more listener once. The caller then
 * reports the outcome through loadMoreComplete, loadMoreFail or loadMoreEnd, which set the footer
 * state and reopen or block further requests. The footer appears only after attaching or
 * setNewData finds that the rows overflow the screen.
 */
package com.zaltabex.libbasecoreui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.maxcion.pageloadadapter.ALoadMoreView
import com.maxcion.pageloadadapter.BaseViewHolder
import com.maxcion.pageloadadapter.IOnLoadMoreListener
import com.sy.module_ad_switch_manager.AdSwitchManger

/**
 * 带广告位置展示的分页适配器
 */
abstract class BaseADPageLoadAdapter<T>
constructor(
    dataList: List<T>?,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        private const val FEED_AD_TAG = "FEED_AD_TAG"
        const val EMPTY_VIEW: Int = 0x00000001
        const val LOADING_VIEW: Int = 0x00000002
        /**
         * View types returned by getDefItemViewType must avoid 1, 2 and 3, because
         * onCreateViewHolder routes those to these built-in rows.
         */
        const val AD_VIEW: Int = 0x00000003
    }

    private var isShowAd : Boolean = false
    private var mContext: Context? = null
    private var mEmptyViewId: Int = R.layout.item_empty
    private var mEnableLoadMore: Boolean = false
    private var mLoadMoreListener: IOnLoadMoreListener? = null
    private var mLoadMoreView: ALoadMoreView? = null
    /**
     * Blocks repeat requests. It is set when a request fires or loading ends, and cleared by
     * complete, fail or autoSetLoadMoreEnable.
     */
    private var mStopLoadMore: Boolean = false
    private val mDataList: MutableList<T>

    /**
     * Stored on attach. While it is null, the posted variants run at once and isFullScreen reports
     * true.
     */
    private var recyclerView: RecyclerView? = null

    protected abstract fun getItemLayoutId(): Int

    protected abstract fun onBind(helper: BaseViewHolder, item: T)

    fun setOnClickListener(onClickListener: OnClickListener<T>) {
        this.onClickListener = onClickListener
    }

    private var onClickListener: OnClickListener<T>? = null

    interface OnClickListener<T> {
        fun onClick(data: T)
    }

    init {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        mDataList = if (dataList != null && dataList.isNotEmpty()) dataList.toMutableList() else mutableListOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (mContext == null) {
            mContext = parent.context
        }

        return when (viewType) {
            EMPTY_VIEW -> {
                getEmptyView(parent)
            }
            LOADING_VIEW -> {
                getLoadingView(parent)
            }
            AD_VIEW -> {
                getADView(parent)
            }
            else -> {
                getBaseViewHolderByType(parent,viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Runs before binding so that the last row can trigger the next page; autoLoadMore holds
        // the gates.
        autoLoadMore(position)
        when (holder.itemViewType) {
            LOADING_VIEW -> {
                mLoadMoreView!!.convert(holder)
            }
            AD_VIEW -> {
                // The holder view is the bare FrameLayout built by getADView, which this cast
                // relies on.
                AdSwitchManger.loadInformationFlowAd(true,SwitchKeyUtils.getAdSwitch(), UserInfoUtils.getInstance().isVip,activity,FEED_AD_TAG,holder.itemView as FrameLayout)
            }
            else -> {
                // The empty-list row also lands here and finds no item: index 0 is out of range
                // without ads and maps to -1 with ads, so nothing is bound.
                val item: T? = getItem(dataPosition(position))
                if (item != null) {
                    // The listener is read at click time, so one set after binding still applies.
                    holder.itemView.setOnClickListener { onClickListener?.onClick(item) }
                    onBind(holder, item)
                }
            }
        }
        // Reset the footer to its default state at the last position unless loading has ended
        if (position >= itemCount - 1) {
            if (mLoadMoreView != null && mLoadMoreListener != null && mLoadMoreView!!.state != 3) {
                mLoadMoreView!!.state = 0
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list reports one row for the empty view and never a footer. For example, 10
        // items with the footer shown gives 11, or 14 with ads shown.
        return if (mDataList.isEmpty()) 1 else loadMoreViewCount + rowCount
    }
    /**
     * getDefItemViewType 空View>加载View>
     */
    override fun getItemViewType(position: Int): Int {
        // The empty check comes first, then the footer. Ads take rows 0, 5, 10 and so on, beside
        // the data.
        return if (mDataList.isEmpty()) EMPTY_VIEW else if (position >= rowCount) LOADING_VIEW else if(isShowAd && position % 5 == 0) AD_VIEW else getDefItemViewType(dataPosition(position))
    }

    /**
     * Receives the data index, not the adapter position; the base RecyclerView version returns 0.
     */
    protected open  fun getDefItemViewType(position : Int) : Int {
        return super.getItemViewType(position);
    }

    /**
     * The default ignores viewType and inflates getItemLayoutId for every data row.
     */
    protected open fun getBaseViewHolderByType(parent: ViewGroup, viewType: Int): BaseViewHolder{
        return BaseViewHolder.getHolder(parent.context, parent, getItemLayoutId())
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val manager = recyclerView.layoutManager
        // Wraps the existing span lookup so the footer fills a whole row while other rows keep
        // their old spans; the span count is captured once here.
        if (manager is GridLayoutManager) {
            val oldLookup = manager.spanSizeLookup
            val newSpanCount = manager.spanCount
            if (oldLookup != null) {
                val newLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (getItemViewType(position) == LOADING_VIEW) newSpanCount else oldLookup.getSpanSize(
                            position
                        )
                    }
                }
                manager.spanSizeLookup = newLookup
            }
        }
        // Posted so the layout has run and isFullScreen sees real visible positions.
        recyclerView.post { autoSetLoadMoreEnable() }
    }

    @JvmOverloads
    fun setNewData(newDataList: List<T>?, usePost: Boolean = false) {
        mDataList.clear()
        mDataList.addAll(newDataList ?: ArrayList())
        notifyDataSetChanged()
        if (usePost) {
            recyclerView!!.post { autoSetLoadMoreEnable() }
        } else {
            autoSetLoadMoreEnable()
        }
    }

    fun addDataList(dataList: List<T>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            // The old row count is taken before addAll, so the inserted range starts at the
            // previous end.
            val lastSize = rowCount
            mDataList.addAll(dataList)
            // Example with ads: 10 items give 13 rows; adding 4 gives 14 + 17 / 4 = 18, so 5 rows
            // are inserted at 13, including the ad at 15.
            notifyItemRangeInserted(lastSize, rowCount - lastSize)
        }
    }

    /**
     * This is the live backing list, not a copy.
     */
    val dataList: List<T>
        get() = mDataList

    fun closeLoadMore() {
        // Once mLoadMoreView is null, the footer stays gone until setLoadMoreView is called again.
        if (mLoadMoreView != null && mLoadMoreListener != null && loadMoreViewCount != 0) {
            this.notifyItemRemoved(rowCount)
            mLoadMoreView = null
        }
    }

    fun getItem(position: Int): T? {
        // Out-of-range indexes, such as -1 from dataPosition, give null.
        return if (position >= 0 && position < mDataList.size) mDataList[position] else null
    }

    fun setOnLoadMoreListener(loadMoreListener: IOnLoadMoreListener?) {
        mLoadMoreListener = loadMoreListener
    }

    fun setLoadMoreView(loadMoreView: ALoadMoreView) {
        mLoadMoreView = loadMoreView
    }

    fun setEmptyViewId(emptyViewId: Int) {
        mEmptyViewId = emptyViewId
    }

    /**
     * Sends no change notice, yet every row position moves, so a full refresh such as setNewData
     * must follow.
     */
    fun setIsShowAd(isShowAd: Boolean) {
        this.isShowAd = isShowAd
    }

    val dataSize: Int
        get() = mDataList.size

    /** Data rows plus one ad row before each four items when ads are shown. */
    private val rowCount: Int
        get() = if (isShowAd) dataSize + (dataSize + 3) / 4 else dataSize

    /**
     * Meant for non-ad rows. Example: position 6 gives 6 - 1 - 1 = 4, the fifth item, because rows
     * 0 and 5 are ads.
     */
    private fun dataPosition(position: Int): Int = if (isShowAd) position - position / 5 - 1 else position

    fun loadMoreComplete(usePost: Boolean) {
        // Without an attached RecyclerView, the update runs at once even when posting is asked
        // for.
        if (usePost && recyclerView != null) {
            recyclerView!!.post { setLoadMoreComplete() }
        } else {
            setLoadMoreComplete()
        }
    }

    fun loadMoreFail(usePost: Boolean) {
        if (usePost && recyclerView != null) {
            recyclerView!!.post { setLoadMoreFail() }
        } else {
            setLoadMoreFail()
        }
    }

    fun loadMoreEnd(withPost: Boolean) {
        if (withPost && recyclerView != null) {
            recyclerView!!.post { setLoadMoreEnd() }
        } else {
            setLoadMoreEnd()
        }
    }

    /**
     * Example with pageSize 20: 0 items give 1, 15 give 2, 40 give 3 and 45 also give 3, because
     * the division drops the remainder.
     */
    fun getPageNo(pageSize: Int): Int {
        return if (dataSize == 0) {
            1
        } else if (dataSize < pageSize) {
            2
        } else {
            dataSize / pageSize + 1
        }
    }

    private fun setLoadMoreFail() {
        // Clearing the stop flag lets the next bind of the last row try again.
        mLoadMoreView?.state = 2
        mStopLoadMore = false
        // The footer sits right after the data and ad rows, so its position equals rowCount.
        this.notifyItemChanged(rowCount)
    }

    private fun setLoadMoreComplete() {
        mStopLoadMore = false
        mLoadMoreView?.state = 0
        this.notifyItemChanged(rowCount)
    }

    private fun setLoadMoreEnd() {
        // Requests stay blocked until complete, fail or autoSetLoadMoreEnable clears the flag.
        mStopLoadMore = true
        mLoadMoreView?.state = 3
        this.notifyItemChanged(rowCount)
    }


    private fun autoSetLoadMoreEnable() {
        if (mLoadMoreView != null && mLoadMoreListener != null) {
            mStopLoadMore = false
            mLoadMoreView!!.state = 0
            // The footer shows only when the rows overflow the screen, so a short first page never
            // triggers a request.
            setLoadMoreEnable(isFullScreen)
        }
    }

    private fun setLoadMoreEnable(enable: Boolean) {
        val visibleBefore = loadMoreViewCount
        mEnableLoadMore = enable
        val visibleAfter = loadMoreViewCount
        // Notices go out only when visibility flips; with empty data the count is 0 both times, so
        // nothing is sent.
        if (visibleBefore == 1) {
            if (visibleAfter == 0) {
                // With the flag now cleared, itemCount no longer counts the footer, so it equals
                // the footer's former position.
                this.notifyItemRemoved(itemCount)
            }
        } else if (visibleAfter == 1) {
            mLoadMoreView!!.state = 0
            this.notifyItemInserted(rowCount)
        }
    }

    val isFullScreen: Boolean
        get() {
            if (recyclerView != null) {
                val manager = recyclerView!!.layoutManager
                if (manager is LinearLayoutManager) {
                    val lastItemPosition = manager.findLastCompletelyVisibleItemPosition()
                    val firstItemPosition = manager.findFirstCompletelyVisibleItemPosition()
                    // True when some row is not fully shown. Example: 5 rows all visible give
                    // first 0 and last 4, and 4 + 1 < 5 is false, so there is no footer. Other
                    // layout managers count as full.
                    return firstItemPosition != 0 || lastItemPosition + 1 < itemCount
                }
            }
            return true
        }

    private fun autoLoadMore(position: Int) {
        if (loadMoreViewCount == 0) {
            return
        }
        // Only the final row, which is the footer when shown, triggers a request.
        if (position < itemCount - 1) {
            return
        }
        if (mLoadMoreView == null || mLoadMoreListener == null) {
            return
        }
        if (mStopLoadMore) {
            return
        }
        if (mLoadMoreView!!.state != 0) {
            return
        }
        // Marks loading so that a rebind of the same row cannot fire a second request.
        mLoadMoreView!!.state = 1
        if (!mStopLoadMore && mLoadMoreListener != null) {
            mStopLoadMore = true
            if (recyclerView != null) {
                // Posted so that any adapter changes the listener makes land after the current
                // bind pass rather than during layout.
                recyclerView!!.post { mLoadMoreListener!!.onLoadMoreRequested() }
            } else {
                mLoadMoreListener!!.onLoadMoreRequested()
            }
        }
    }

    private val loadMoreViewCount: Int
        get() = if (mLoadMoreView == null || mLoadMoreListener == null) {
            0
        } else if (!mEnableLoadMore) {
            0
        } else if (dataSize == 0) {
            0
        } else {
            1
        }

    private fun getLoadingView(parent: ViewGroup): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The footer type appears only when loadMoreViewCount is 1, which already requires
        // mLoadMoreView to be set.
        val view = inflater.inflate(mLoadMoreView!!.layoutId, parent, false)
        return BaseViewHolder(view)
    }

    private fun getEmptyView(parent: ViewGroup): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(mEmptyViewId, parent, false)
        return BaseViewHolder(view)
    }

    private fun getADView(parent: ViewGroup): BaseViewHolder {
        val view = FrameLayout(parent.context)
        return BaseViewHolder(view)
    }
}
