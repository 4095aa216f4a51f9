/*
 * Registers every screen with ActivityManager on create and removes it on destroy. Keeps one
 * lazily built LoadingDialog per screen. The fixed onCreate order lets subclasses look up views in
 * initActionBar and initView, because setContentView has already run, and fetchData sees the built
 * views.
 */
package com.fenretix.sdk.wepay.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.utlis.ActivityManager
import com.welmebex.wepay.ui.view.dialog.LoadingDialog

/**
 * Base of the wallet screens: builds the layout, the tool bar (webox_toolbar, when the layout has
 * one), then the views and the data, in that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.getActivityManager().addActivity(this)
        setContentView()
        initActionBar()
        initView()
        fetchData()
    }

    abstract fun setContentView()

    open fun initActionBar() {
        // Layouts without webox_toolbar skip the colour and action bar setup.
        val toolbar = findViewById<Toolbar>(R.id.webox_toolbar) ?: return
        // Color.parseColor throws IllegalArgumentException when Constants.toolBarColor is not a
        // colour string such as "#RRGGBB".
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    open fun initView() {}

    open fun fetchData() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled above acts as back, so a subclass's onBackPressed logic also runs
        // for it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showLoadingDialog() {
        // The dialog is built once and reused, so repeated shows and hides act on the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before the window goes away, so a dialog still showing from an unfinished
        // request does not outlive the screen.
        hideLoadingDialog()
        ActivityManager.getActivityManager().removeActivity(this)
        super.onDestroy()
    }
}
