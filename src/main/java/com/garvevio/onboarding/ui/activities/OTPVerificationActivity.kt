/*
 * Collects a four-digit email code and a four-digit mobile code, checks them locally, and hands
 * them with a device identifier to the shared onboarding view model. The identifier is resolved
 * once in init and reused for verify, resend and the follow-up device lookup. Results arrive
 * through observed live data. A verify with status 200 triggers getDeviceInfoById, and only a
 * lookup that reports email and phone as confirmed stores the user and moves on to app selection.
 */
package com.garvevio.onboarding.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garvevio.R
import com.garvevio.databinding.ActivityOtpVerificationBinding
import com.garvevio.onboarding.viewmodel.OnBoardingViewModel
import com.garvevio.utils.AnimationsHandler
import com.garvevio.utils.Constants
import com.garvevio.utils.CustomProgressDialog
import com.garvevio.utils.Pref
import com.garvevio.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OTPVerificationActivity : Hilt_OTPVerificationActivity(), View.OnClickListener {

    private lateinit var binding: ActivityOtpVerificationBinding
    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    /**
     * Email and mobile only gate resending here; neither is sent with any request from this
     * screen.
     */
    private var email: String? = ""
    private var mobile: String? = ""
    /**
     * Filled by init, which onCreate runs before click listeners are wired, so clicks always see
     * the resolved value; it can still end up null if both settings lookups return null.
     */
    private var deviceId: String? = ""

    companion object {
        val TAG = OTPVerificationActivity::class.java.simpleName

        /**
         * The two values become extras that init reads back; a null or empty one later blocks
         * resending.
         */
        fun startActivity(activity: Activity, email: String?, mobile: String?) {
            val intent = Intent(activity, OTPVerificationActivity::class.java)
            intent.putExtra(Constants.IntentConstant.EMAIL, email)
            intent.putExtra(Constants.IntentConstant.MOBILE, mobile)
            activity.startActivity(intent)
            AnimationsHandler.playActivityAnimation(activity, AnimationsHandler.Animations.RightToLeft)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification)
        setUpToolNewBar(binding.toolbarLayout)
        setToolBarTitle(getString(R.string.verification))
        init()
        initClick()
        initObservers()
    }

    /**
     * this method is used to initialize the things
     */
    private fun init() {
        email = intent.getStringExtra(Constants.IntentConstant.EMAIL)
        mobile = intent.getStringExtra(Constants.IntentConstant.MOBILE)
        try {
            // An exception here is only printed and leaves deviceId at its initial empty string,
            // which the blank check below then replaces.
            deviceId = Settings.System.getString(contentResolver, "ro_imei1")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // fall back to the Android ID when no IMEI is available
        if (deviceId.isNullOrBlank()) {
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }
    }

    /**
     * this method is used to initialize click listeners
     */
    private fun initClick() {
        binding.onClickListener = this
    }

    private fun initObservers() {

        // The progress dialog follows the loading flag: it is shown while true and dismissed while
        // false.
        onBoardingViewModel.loading.observe(this) {
            if (it) {
                CustomProgressDialog.showProgressDialog(this)
            } else {
                CustomProgressDialog.dismissProgressDialog()
            }
        }

        onBoardingViewModel.verifyOtpResponseLiveData.observe(this) {
            // A null response or any status other than 200 takes the error branch.
            if (it?.statusCode == 200) {
                onBoardingViewModel.getDeviceInfoById(deviceId)
            } else {
                Utils.showErrorMessage(this, it?.error)
            }
        }

        onBoardingViewModel.resendOtpResponseLiveData.observe(this) {
            if (it?.userData != null) {
                Utils.showSuccessMessage(this, getString(R.string.otp_send_successfully))
            } else {
                Utils.showErrorMessage(this, it?.error)
            }
        }

        onBoardingViewModel.deviceInfoByIdResponseLiveData.observe(this) {
            // A false or null emailPhoneConfirmed, or a missing response, is treated as an error.
            // The user is saved to Pref before SelectAppActivity starts, and finish removes this
            // screen from the back stack.
            if (it?.userData?.emailPhoneConfirmed == true) {
                Pref.user = it.userData
                SelectAppActivity.startActivity(this, "EB")
                finish()
            } else {
                Utils.showErrorMessage(this, it?.error)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_resend -> {
                resendOTPCode()
            }
            R.id.btn_verify -> {
                verifyOtp()
            }
        }
    }

    /**
     * this method is used to resend OTP code
     */
    private fun resendOTPCode() {
        // When either value is missing or empty, resend is skipped without any message.
        if (!mobile.isNullOrEmpty() && !email.isNullOrEmpty()) {
            onBoardingViewModel.resendOtp(deviceId)
        }
    }

    /**
     * this method is used to verify OTP
     */
    private fun verifyOtp() {

        val emailOtp = binding.etEmailOtp.text.toString().trim()
        val mobileOtp = binding.etMobileOtp.text.toString().trim()

        // The email code is checked first, so when both fields are wrong only the email message
        // appears. Lengths are counted after trimming: "123 " becomes "123" and is rejected.
        if (emailOtp.isEmpty()) {
            Utils.showErrorMessage(this, getString(R.string.please_enter_otp))

        } else if (emailOtp.length != 4) {
            Utils.showErrorMessage(
                this,
                getString(R.string.please_enter_valid_otp)
            )
        } else if (mobileOtp.isEmpty()) {
            Utils.showErrorMessage(this, getString(R.string.please_enter_otp))

        } else if (mobileOtp.length != 4) {
            Utils.showErrorMessage(
                this,
                getString(R.string.please_enter_valid_otp)
            )
        } else {
            if (!Utils.isNetworkAvailable(this)) {
                Utils.showErrorMessage(
                    this,
                    getString(R.string.no_internet_connection)
                )
            } else {
                // The codes are joined mobile first: mobile "1234" and email "5678" send
                // "12345678".
                onBoardingViewModel.verifyOtp(mobileOtp + emailOtp,deviceId)
            }
        }
    }
}
