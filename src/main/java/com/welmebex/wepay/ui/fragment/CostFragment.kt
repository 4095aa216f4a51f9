/*
 * Cost tab. Page requests go to this fragment's own CostViewModel, which also receives the
 * fragment.
 */
package com.welmebex.wepay.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.welmebex.wepay.ui.viewModel.CostViewModel

class CostFragment : TransactionFragment() {
    override fun loadPage(page: Int) = ViewModelProvider(this).get(CostViewModel::class.java).getData(this, page)
}
