/*
 * Shows the monthly red-packet summary and a two-tab pager of received and sent red packets.
 * bindingVM attaches a RedPacketsModel, and releaseVM later releases that same model. initView
 * styles the action bar, loads the user's avatar, starts getData and builds the tabs and pager.
 * getData asks for this month's red-packet trade totals and, when the response arrives, writes the
 * amount and count views. Its subscription is handed to addDisposable.
 */
package com.welmebex.wepay.ui.activity

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.net.ApiClient
import app.net.AvatarManager
import app.net.ImageLoader

import com.valdelor.module_base.app.BaseApplication
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.google.android.material.tabs.TabLayout
import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityRedPacketsBinding
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.fragment.ReceiveFragment
import com.welmebex.wepay.ui.fragment.SendFragment
import com.welmebex.wepay.ui.viewModel.RedPacketsModel
import com.welmebex.wepay.utlis.WeiPayManager

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap

/**
 *
 * description 红包
 */
class RedPacketsActivity : MyBaseActivity<ActivityRedPacketsBinding>(){
    override fun bindingVM() {
        binding.data = RedPacketsModel(this,"红包明细")
    }

    /**
     * Builds the statistics query for the current wallet and merchant. The range runs from the
     * first day of the current month at 00:00:00 to today at 23:59:59, both taken from the device
     * clock and default time zone. tradeType is fixed to WEBOX_REDPACKET and tradeSubType is sent
     * as an empty string.
     */
    fun getData() {
        val param = HashMap<String?, String?>()
        param["version"] = "3.0"
        param["walletId"] = WeiPayManager.getInstance().getWeiWalletAccountInfo()
            .walletId
        param["merchantId"] = WeiPayManager.getInstance().getWeiWalletAccountInfo()
            .merchantId
        // Only year and month are formatted here, so appending "-01 00:00:00" gives the start of
        // the month.
        val date: String =
            java.text.SimpleDateFormat("yyyy-MM").format(java.util.Date())
        param["startDateTime"] = "$date-01 00:00:00"
        param["endDateTime"] = java.text.SimpleDateFormat("yyyy-MM-dd")
            .format(java.util.Date()) + " 23:59:59"
        param["tradeType"] = "WEBOX_REDPACKET"
        param["tradeSubType"] = ""
        addDisposable(
            ApiClient.getInstance().tradeStatis(param)
                .subscribeWith(object : BaseNetCallback<ResponseBean.TradeStatis>() {
                    // The amount is reset to 0.00 and the count starts at "0" before the response
                    // is read, so a response with no data or no increaseTradeStatisVO still shows
                    // zeros.
                    override fun onSuccess(tradeStatisNewBaseData: NewBaseData<ResponseBean.TradeStatis>?) {
                        hideLoadingDialog()
                        findViewById<TextView>(R.id.amount).text = "0.00"
                        var prfitNum = "0"
                        if (tradeStatisNewBaseData!!.data != null && tradeStatisNewBaseData.data.increaseTradeStatisVO != null) {
                            if (!TextUtils.isEmpty(tradeStatisNewBaseData.data.increaseTradeStatisVO.sumAmount)) {
                                // sumAmount is read as hundredths, divided by 100 and formatted to
                                // two decimals. For example, "12345" shows as 123.45 and "5" shows
                                // as 0.05.
                                val bigDecimal2 = BigDecimal(tradeStatisNewBaseData.data.increaseTradeStatisVO.sumAmount)
                                val bigDecimal3 = BigDecimal(100)
                                val bigDecimal5 = bigDecimal2.divide(bigDecimal3)
                                val decimalFormat = DecimalFormat("0.00")
                                findViewById<TextView>(R.id.amount).text = decimalFormat.format(
                                    bigDecimal5
                                ).toString()
                            } else {
                                findViewById<TextView>(R.id.amount).text =
                                    "0.00"

                            }
                            // An empty count leaves the default, so the label shows 0.
                            if (!TextUtils.isEmpty(tradeStatisNewBaseData.data.increaseTradeStatisVO.count))
                                prfitNum = tradeStatisNewBaseData.data.increaseTradeStatisVO.count
                        }
                        findViewById<TextView>(R.id.count).text = "收到红包总数" + prfitNum + "个"
                    }

                    // Only the dialog is hidden on failure, so the amount and count views keep
                    // whatever text they already had.
                    override fun onError(errCode: Int, errorMsg: String?) {
                        super.onError(errCode, errorMsg)
                        hideLoadingDialog()
                    }
                })
        );
    }

    override fun getLayoutId()= R.layout.activity_red_packets

    /**
     * getData starts before the pager exists, but its callback only writes the amount and count
     * views, so the two do not depend on each other.
     */
    override fun initView() {
        findViewById<FrameLayout>(R.id.fl_action_bar).setBackgroundColor(resources.getColor(R.color.color_248CFF))
        findViewById<ImageView>(R.id.iv_left_back).setImageResource(R.drawable.left_back_white)
        findViewById<TextView>(R.id.tv_center_title).setTextColor(resources.getColor(R.color.color_ffffff))
        ImageLoader.loadImage(
            this,
            AvatarManager.getInstance()
                    .getAvatarUrl(BaseApplication.getInstance().userInfoBean.userAvatarFileName),
            binding.ivHeadImage
        )
        getData()
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, so these
        // titles are what the tabs finally show. The two addTab calls below are replaced by tabs
        // with the same text.
        var mTitles = arrayOf("我收到的红包", "我发出的红包")
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("我收到的红包"))
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("我发出的红包"))
        val mFragments =
            java.util.ArrayList<Fragment>()
        // Fragment order must match mTitles, because getPageTitle looks up mTitles with the same
        // position that getItem uses for mFragments.
        mFragments.add(
            ReceiveFragment.newInstance(5)
        )
        mFragments.add(SendFragment.newInstance(4))
        // getItem hands back the pre-built instances in mFragments rather than creating a new
        // fragment on each call.
        findViewById<ViewPager>(R.id.view_pager).adapter =
            object : androidx.fragment.app.FragmentStatePagerAdapter(
                supportFragmentManager
            ) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                override fun getItem(i: Int): Fragment {
                    return mFragments[i]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitles[position]
                }
            }
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        binding.name.text = "本月共收到"
    }

    /**
     * The !! means this throws if bindingVM never set the model.
     */
    override fun releaseVM() {
        binding.data!!.release()
    }
}
