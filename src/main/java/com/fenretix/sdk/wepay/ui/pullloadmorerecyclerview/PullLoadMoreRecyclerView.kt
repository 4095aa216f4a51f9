/*
 * Wraps a RecyclerView that fills the frame and watches its scrolling. The loading flag lets one
 * onLoadMore through at a time. The caller must call setPullLoadMoreCompleted when the page
 * arrives, and setHasMore(false) once no pages remain; otherwise no further requests are made.
 */
package com.fenretix.sdk.wepay.ui.pullloadmorerecyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks its listener for the next page when it is scrolled to the end and more pages
 * are expected.
 */
class PullLoadMoreRecyclerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface PullLoadMoreListener {
        fun onRefresh()
        fun onLoadMore()
    }

    val recyclerView = RecyclerView(context)
    private var listener: PullLoadMoreListener? = null
    private var hasMore = true
    private var loading = false
    private var pullRefreshEnable = true

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // All four conditions must hold: more pages, no load pending, a downward scroll
                // and no room left below. For example, a 30 px downward scroll that reaches the
                // end fires once, and later scrolls wait for setPullLoadMoreCompleted.
                if (hasMore && !loading && dy > 0 && !view.canScrollVertically(1)) {
                    loading = true
                    listener?.onLoadMore()
                }
            }
        })
    }

    fun setLinearLayout() {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }

    fun setPullRefreshEnable(enable: Boolean) {
        pullRefreshEnable = enable
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setOnPullLoadMoreListener(listener: PullLoadMoreListener) {
        this.listener = listener
    }

    fun setPullLoadMoreCompleted() {
        loading = false
    }
}
