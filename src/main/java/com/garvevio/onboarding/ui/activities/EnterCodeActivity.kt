/*
 * Shows a screen where the user types a code. On submit, the trimmed code goes to
 * SelectAppActivity without being validated here. Only an empty entry is rejected.
 */
package com.garvevio.onboarding.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.garvevio.R
import com.garvevio.base.BaseActivity
import com.garvevio.databinding.ActivityEnterCodeBinding
import com.garvevio.utils.AnimationsHandler
import com.garvevio.utils.Utils

class EnterCodeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityEnterCodeBinding

    companion object {
        val TAG = EnterCodeActivity::class.java.simpleName

        /**
         * Lets other screens open this one without building the Intent. AnimationsHandler runs
         * right after startActivity so the right-to-left transition applies to this launch.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, EnterCodeActivity::class.java))
            AnimationsHandler.playActivityAnimation(
                activity,
                AnimationsHandler.Animations.RightToLeft
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_code)
        setUpToolNewBar(binding.toolbarLayout)
        setToolBarTitle(getString(R.string.enter_code))
        initClick()
    }

    private fun initClick() {
        // Sets the layout's click-listener variable. The layout must bind it to btn_submit for
        // onClick and getCode to run.
        binding.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                getCode()
            }
        }
    }

    private fun getCode() {
        // Trimming makes input of only spaces count as empty, so it shows the error instead of
        // continuing.
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            Utils.showErrorMessage(this, getString(R.string.please_enter_code))
        } else {
            SelectAppActivity.startActivity(this, code)
        }
    }
}
