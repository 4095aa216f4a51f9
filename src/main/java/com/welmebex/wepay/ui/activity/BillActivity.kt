/*
 * Bill screen. The shared title bar is wired by hand from a BillModel rather than through a
 * binding, and a ViewPager shows the three record fragments with a tab strip above it.
 */
package com.welmebex.wepay.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.welmebex.wepay.R
import com.welmebex.wepay.ui.fragment.AllFragment
import com.welmebex.wepay.ui.fragment.CostFragment
import com.welmebex.wepay.ui.fragment.IncomeFragment
import com.welmebex.wepay.ui.viewModel.BillModel

/**
 * 账单: all records, income and cost, one tab each.
 */
class BillActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.activity_bill)
        val model = BillModel(this, "账单明细")
        findViewById<TextView>(R.id.tv_center_title).text = model.title
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { model.back(it) }
        // titles and fragments are matched by index, so tab 0 (全部) shows AllFragment. Keep both
        // arrays the same length and in the same order.
        val titles = arrayOf("全部", "收入", "支出")
        val fragments = arrayOf<Fragment>(AllFragment(), IncomeFragment(), CostFragment())
        findViewById<ViewPager>(R.id.view_pager).adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = fragments.size
            override fun getItem(i: Int) = fragments[i]
            override fun getPageTitle(position: Int) = titles[position]
        }
        // setupWithViewPager builds one tab per page from getPageTitle and keeps the tab selection
        // and the current page in sync in both directions.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
    }
}
