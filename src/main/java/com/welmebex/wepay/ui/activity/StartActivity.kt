/*
 * Shows a configuration screen whose four spinners write their chosen values into a StartModel
 * held as the data-binding variable. setContentView creates the binding, and fetchData then
 * attaches the model and the spinner listeners. Every access goes through binding?., so a listener
 * that fires before the binding exists changes nothing. Each spinner's selected position indexes
 * straight into one of the parallel string lists below, so the spinner entries must match those
 * lists in count and order.
 */
package com.welmebex.wepay.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.welmebex.wepay.R
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.databinding.ActivityStartBinding
import com.welmebex.wepay.ui.viewModel.StartModel
import java.util.ArrayList

class StartActivity : BaseActivity() {

    var binding: ActivityStartBinding? = null
    /**
     * Maps spinner positions to stored values. For example, position 1 on spinner_keyboard stores
     * the string "true", not a Boolean. A position past the end of the list would throw
     * IndexOutOfBoundsException.
     */
    var auth: ArrayList<String> = arrayListOf("0", "1")
    var isRandomKeyboards: ArrayList<String> = arrayListOf("false", "true")
    var isOnlySupportBalances: ArrayList<String> = arrayListOf("false", "true")
    /**
     * Hex strings for spinner_color, in the same order as its entries; each is stored as text in
     * titleColor rather than parsed here.
     */
    private var titleColors: ArrayList<String> = arrayListOf(
        "#f3f4f6",
        "#0000FF",
        "#008000",
        "#FFFF00",
        "#FF0000",
        "#FFFFFF",
        "#000000"
    )

    override fun initActionBar() {
        findViewById<Toolbar>(R.id.toolbar).title = "钱包配置"
        // Color.parseColor throws IllegalArgumentException if the configured toolbar color is not
        // a valid color string.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start)
    }

    override fun fetchData() {
        // The model is attached before the listeners, so their binding?.data lookups find it when
        // the first selection event arrives.
        binding?.data = StartModel(this)
        findViewById<Spinner>(R.id.spinner_auth).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    binding?.data?.authType?.set(auth[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Clearing the selection leaves authType empty, whereas the keyboard and
                    // balance spinners fall back to "true" and "false".
                    binding?.data?.authType?.set("")
                }

            }

        findViewById<Spinner>(R.id.spinner_keyboard).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    binding?.data?.isRandomKeyboard?.set(isRandomKeyboards[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    binding?.data?.isRandomKeyboard?.set("true")
                }

            }

        findViewById<Spinner>(R.id.spinner_isOnlySupportBalance).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    binding?.data?.isOnlySupportBalance?.set(isOnlySupportBalances[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    binding?.data?.isOnlySupportBalance?.set("false")
                }
            }

        findViewById<Spinner>(R.id.spinner_color).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    binding?.data?.titleColor?.set(titleColors[position])
                }

                // There is no fallback here, so titleColor keeps its last chosen value.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }
}
