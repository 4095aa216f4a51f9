/*
 * Income tab. Page requests go to this fragment's own IncomeViewModel, which also receives the
 * fragment.
 */
package com.welmebex.wepay.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.welmebex.wepay.ui.viewModel.IncomeViewModel

class IncomeFragment : TransactionFragment() {
    override fun loadPage(page: Int) = ViewModelProvider(this).get(IncomeViewModel::class.java).getData(this, page)
}
