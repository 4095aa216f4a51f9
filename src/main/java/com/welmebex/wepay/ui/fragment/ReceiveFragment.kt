/*
 * Shows a paged list of transactions in a pull-to-refresh list. onActivityCreated resets the
 * shared paging state, asks ReceiveViewModel for page 0, then wires the adapter and pull listener,
 * and each load-more asks for the next page. setData, setOpenLoadMore and finishComplete are the
 * public ways to append rows, toggle further paging and end the loading indicator.
 */
package com.welmebex.wepay.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fenretix.sdk.wepay.ui.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import com.welmebex.wepay.R
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.view.adapter.TransactionAdapter
import com.welmebex.wepay.ui.viewModel.ReceiveViewModel

/**
 * These are top-level, so every ReceiveFragment instance shares this state and it outlives any
 * single view.
 */
private var page : Int = 0
private var mData= ArrayList<ResponseBean.Transaction>()
private var adapter: TransactionAdapter? = null

class ReceiveFragment : Fragment() {
    private lateinit var viewModel: ReceiveViewModel
    companion object {
        /**
         * Stores type in the arguments under the key "type".
         */
        fun newInstance(type: Int): ReceiveFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = ReceiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun finishComplete(){
        // requireView throws if this is called before the view exists or after it is destroyed.
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setPullLoadMoreCompleted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.all_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ReceiveViewModel::class.java)
        // The list is cleared here because it survives fragment recreation; without this, old rows
        // would show again beside new ones.
        mData.clear()
        page =0
        // The adapter is built only after this request, but setData uses adapter?., so rows that
        // arrive first are still kept in mData.
        viewModel.getData(this,page)
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setLinearLayout()
        if (activity?.applicationContext == null){
            throw NullPointerException()
        }else{
            adapter = TransactionAdapter(activity!!.applicationContext, mData)
        }
        adapter?.setOnItemClickListener{ _, _ ->
            if (mData.size<=0) return@setOnItemClickListener
        }
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setPullRefreshEnable(true)
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setHasMore(true)
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setAdapter(adapter)
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                // The page number goes up before the request, so after the initial page 0 the
                // first load-more asks for page 1.
                page++
                viewModel.getData(this@ReceiveFragment,page)
            }

            // A refresh only ends the indicator and reloads nothing.
            override fun onRefresh() {
                requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setPullLoadMoreCompleted()
            }
        })
    }

    fun setData(data:ArrayList<ResponseBean.Transaction>){
        // An empty batch is ignored; otherwise rows are appended, never replaced, and type 5 is
        // set on every call.
        if (data.size > 0){
            mData.addAll(data)
            adapter?.data = mData
            adapter?.setType(5)
            adapter?.notifyDataSetChanged()
        }
    }

    fun setOpenLoadMore(open:Boolean){
        // Passing false tells the list there are no more pages to load.
        requireView().findViewById<PullLoadMoreRecyclerView>(R.id.all_recycler_view).setHasMore(open)
    }

}
