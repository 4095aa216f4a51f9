/*
 * Send-records list. Page requests go to this fragment's own SendViewModel.
 */
package com.welmebex.wepay.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.welmebex.wepay.ui.viewModel.SendViewModel

class SendFragment : TransactionFragment() {
    override fun loadPage(page: Int) = ViewModelProvider(this).get(SendViewModel::class.java).getData(this, page)

    companion object {
        // The type is stored in the fragment's arguments under "type", so it survives the fragment
        // being recreated.
        fun newInstance(type: Int) = SendFragment().apply { arguments = android.os.Bundle().apply { putInt("type", type) } }
    }
}
