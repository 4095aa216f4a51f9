/*
 * Shared list behind the record tabs. The fragment owns the rows and the page counter, and a
 * subclass fetches one page in loadPage. The fetcher hands rows back through setData and ends the
 * loading state with finishComplete and setOpenLoadMore. Pages start at 0, and each pull-up asks
 * for the next one.
 */
package com.welmebex.wepay.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenretix.sdk.wepay.ui.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import com.welmebex.wepay.R
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.TransactionDetailActivity
import com.welmebex.wepay.ui.view.adapter.TransactionAdapter

/**
 * A page-by-page list of trade records; a tap opens the record. Subclasses load a page.
 */
abstract class TransactionFragment : Fragment() {
    /**
     * Grows by one per load-more and returns to 0 in onViewCreated.
     */
    private var page = 0
    private val mData = ArrayList<ResponseBean.Transaction>()
    private var adapter: TransactionAdapter? = null
    /**
     * Looked up on every use through requireView, so it throws before onCreateView has run or
     * after the view is destroyed.
     */
    private val list get() = requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view)

    abstract fun loadPage(page: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.all_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list.setLinearLayout()
        adapter = TransactionAdapter(requireContext(), mData)
        // position indexes mData, the same list the adapter shows, so the tapped row's record is
        // sent as the Serializable extra "transaction".
        adapter?.setOnItemClickListener { _, position ->
            startActivity(Intent(requireContext(), TransactionDetailActivity::class.java).putExtra("transaction", mData[position]))
        }
        list.setAdapter(adapter)
        list.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                page++
                loadPage(page)
            }

            override fun onRefresh() {
                // A pull-down only ends the refresh indicator; the rows and the page counter stay
                // as they are.
                list.setPullLoadMoreCompleted()
            }
        })
        // The fragment can outlive its view, so old rows and the page counter are cleared before
        // page 0 is requested again.
        mData.clear()
        page = 0
        loadPage(page)
    }

    fun finishComplete() = list.setPullLoadMoreCompleted()

    fun setOpenLoadMore(open: Boolean) = list.setHasMore(open)

    fun setData(data: ArrayList<ResponseBean.Transaction>) {
        // Appends, so each page goes below the earlier ones.
        mData.addAll(data)
        adapter?.notifyDataSetChanged()
    }
}
