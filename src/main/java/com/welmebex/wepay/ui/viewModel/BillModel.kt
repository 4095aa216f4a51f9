/*
 * Gives the bill screen its title and finishes BillActivity when back is triggered.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import com.welmebex.wepay.ui.activity.BillActivity

class BillModel(private val mActivity: BillActivity, title: String) : BaseVM(title) {

    override fun back(view: View) {
        mActivity.finish()
    }
}
