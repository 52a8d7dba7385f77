/*
 * Shared base for screens that records itself in mActivity, installs a bound toolbar as the
 * support action bar with a back arrow, and closes the screen when that arrow is tapped.
 * setUpToolNewBar must run before setToolBarTitle or changeToolBarBgColor, because both read
 * lateinit fields that only it assigns.
 */
package com.garvevio.base

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.garvevio.R
import com.garvevio.databinding.LayoutNoInternetBinding
import com.garvevio.databinding.ToolbarLayoutBinding
import com.garvevio.utils.AnimationsHandler

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    lateinit var mActivity: Activity

    lateinit var toolbarLayoutBinding: ToolbarLayoutBinding
    private lateinit var tvToolbarTitle: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
    }

    protected fun setUpToolNewBar(toolbarLayout: ToolbarLayoutBinding) {
        toolbarLayoutBinding = toolbarLayout
        val toolbar = toolbarLayout.toolbar
        // Zeroing padding and content insets lets the bound layout start at the toolbar's edges.
        toolbar.setPadding(0, 0, 0, 0)
        toolbar.setContentInsetsAbsolute(0, 0)
        tvToolbarTitle = toolbarLayout.tvToolbarTitle
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            // The framework title is hidden, so only tvToolbarTitle shows text.
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back))
        }
    }

    protected fun changeToolBarBgColor(color: Int) {
        toolbarLayoutBinding.toolbarRoot.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    protected fun setToolBarTitle(title: String?) {
        // Null and empty both end up as an empty string; for example, null becomes "".
        tvToolbarTitle.text = if (title.isNullOrEmpty()) "" else title
    }

    protected fun initNoInternet(noInternetLayout: LayoutNoInternetBinding, onClickListener: View.OnClickListener) {
        noInternetLayout.setOnClickListener(onClickListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setUpToolNewBar reports android.R.id.home, so the screen is
        // finished and true consumes the event.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every finish, including the up arrow, calls AnimationsHandler.playBaseActivityAnimation
     * after the superclass finish.
     */
    override fun finish() {
        super.finish()
        AnimationsHandler.playBaseActivityAnimation(this)
    }

    protected fun hideKeyboard(v: EditText) {
        val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the given EditText, so the view must be attached to a
        // window; the flag 0 adds no extra conditions.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
