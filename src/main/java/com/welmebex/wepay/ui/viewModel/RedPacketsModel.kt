/*
 * View model whose back action closes the red packets activity it holds.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import com.welmebex.wepay.ui.activity.RedPacketsActivity

class RedPacketsModel(val mActivity: RedPacketsActivity, title: String) : BaseVM(title) {

    override fun back(view: View) {
        mActivity.finish()
    }
}
