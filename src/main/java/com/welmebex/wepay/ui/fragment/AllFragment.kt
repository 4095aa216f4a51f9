/*
 * All-records tab. Page requests go to this fragment's own AllViewModel, which also receives the
 * fragment.
 */
package com.welmebex.wepay.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.welmebex.wepay.ui.viewModel.AllViewModel

class AllFragment : TransactionFragment() {
    override fun loadPage(page: Int) = ViewModelProvider(this).get(AllViewModel::class.java).getData(this, page)
}
