/*
 * Runs the registration screen, which first checks whether this device already belongs to a
 * confirmed user and otherwise collects and submits sign-up details. On creation it reads device
 * identifiers from system settings and asks the view model for device info keyed by the Android
 * ID. That response either stores a confirmed user and moves on, or prefills the form. The
 * register button validates the form, then sends the fields and identifiers to the view model. A
 * successful register response opens OTP verification with the email and mobile as currently
 * typed.
 */
package com.garvevio.onboarding.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garvevio.R
import com.garvevio.databinding.ActivityRegisterBinding
import com.garvevio.onboarding.model.RegisterRequest
import com.garvevio.onboarding.model.User
import com.garvevio.onboarding.viewmodel.OnBoardingViewModel
import com.garvevio.utils.AnimationsHandler
import com.garvevio.utils.CustomProgressDialog
import com.garvevio.utils.Logger
import com.garvevio.utils.Pref
import com.garvevio.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(), View.OnClickListener {

  private lateinit var binding: ActivityRegisterBinding

  private val onBoardingViewModel: OnBoardingViewModel by viewModels()

  /**
   * Filled by init and sent unchanged in the RegisterRequest; nullable because the settings
   * lookups may return null, and left as empty strings if init throws before reaching them.
   */
  private var androidId: String? = ""
  private var imei1: String? = ""
  private var imei2: String? = ""
  private var wifiId: String? = ""
  private var serialNo: String? = ""

  companion object {
    val TAG:String = RegisterActivity::class.java.simpleName

    fun startActivity(activity: Activity) {
      val intent = Intent(activity, RegisterActivity::class.java)
      activity.startActivity(intent)
      // The transition animation is played right after startActivity so it applies to this launch.
      AnimationsHandler.playActivityAnimation(activity, AnimationsHandler.Animations.RightToLeft)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
    setUpToolNewBar(binding.toolbarLayout)
    setToolBarTitle(getString(R.string.register))

    // init must run before the lookup below because it fills androidId; otherwise the lookup
    // receives the empty default.
    init()
    initClick()
    initObservers()
    onBoardingViewModel.getDeviceInfoById(androidId)
  }

  @SuppressLint("HardwareIds")
  private fun init() {

    // One try block covers all reads, so an exception in one read leaves that field and every
    // later one at its previous value.
    try {
      androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
      imei1 = Settings.System.getString(this.contentResolver, "ro_imei1")
      imei2 = Settings.System.getString(this.contentResolver, "ro_imei2")
      wifiId = Settings.System.getString(this.contentResolver, "ro_wifimac")
      serialNo = Settings.System.getString(this.contentResolver, "ro_sn")

      Logger.e("androidId = $androidId")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun initClick() {
    binding.setOnClickListener(this)
  }

  private fun setSampleValues() {
    binding.etFirstName.setText("Alex")
    binding.etLastName.setText("Sample")
    binding.etEmailId.setText("user@example.com")
    binding.etMobile.setText("9000000000")
  }

  private fun initObservers() {
    // Progress dialog visibility follows the view model's loading flag.
    onBoardingViewModel.loading.observe(this) { isLoading ->
      if (isLoading) {
        CustomProgressDialog.showProgressDialog(this)
      } else {
        CustomProgressDialog.dismissProgressDialog()
      }
    }

    onBoardingViewModel.registerResponseLiveData.observe(this) {
      // Success is judged only by a non-null userData; the error text is shown otherwise,
      // including when the response itself is null.
      if (it?.userData != null) {
        // Email and mobile come from the fields at response time, not from the request object.
        val email = binding.etEmailId.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        OTPVerificationActivity.startActivity(this, email, mobile)
        finish()
      } else {
        Utils.showErrorMessage(this, it?.error)
      }
    }

    onBoardingViewModel.deviceInfoByIdResponseLiveData.observe(this) {
      if (it?.userData != null) {
        // A confirmed user is saved to Pref before the next screen opens, and this screen is
        // finished so back does not return here.
        if (it.userData?.emailPhoneConfirmed == true) {
          Pref.user = it.userData
          SelectAppActivity.startActivity(this, "EB")
          finish()
        } else {
          setValue(it.userData)
        }
      } else {
        Utils.showErrorMessage(this, it?.error)
      }
    }
  }

  /**
   * Only non-empty values overwrite a field, so anything already typed is kept where the server
   * sent nothing.
   */
  private fun setValue(userData: User?) {
    if (!userData?.firstName.isNullOrEmpty())
      binding.etFirstName.setText(userData?.firstName)

    if (!userData?.lastName.isNullOrEmpty())
      binding.etLastName.setText(userData?.lastName)

    if (!userData?.email.isNullOrEmpty())
      binding.etEmailId.setText(userData?.email)

    if (!userData?.phone.isNullOrEmpty())
      binding.etMobile.setText(userData?.phone)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btn_register -> register()
    }
  }

  private fun register() {
    val firstName = binding.etFirstName.text.toString().trim()
    val lastName = binding.etLastName.text.toString().trim()
    val email = binding.etEmailId.text.toString().trim()
    val mobile = binding.etMobile.text.toString().trim()

    // Only the first failing check shows a message; for example, email "a" with an empty mobile
    // shows just the invalid-email error.
    when {
      firstName.isEmpty() -> {
        Utils.showErrorMessage(this, getString(R.string.please_enter_first_name))
      }
      lastName.isEmpty() -> {
        Utils.showErrorMessage(this, getString(R.string.please_enter_last_name))
      }
      email.isEmpty() -> {
        Utils.showErrorMessage(this, getString(R.string.please_enter_email_id))
      }
      !Utils.isValidEmail(email) -> {
        Utils.showErrorMessage(this, getString(R.string.please_enter_valid_email_id))
      }
      mobile.isEmpty() -> {
        Utils.showErrorMessage(this, getString(R.string.please_enter_mobile_number))
      }
      // Length is counted on the trimmed text, so "90000 00000" (11 characters) fails even with
      // ten digits.
      mobile.length != 10 -> {
        Utils.showErrorMessage(this, getString(R.string.please_enter_valid_mobile_number))
      }
      // Connectivity is checked last, after all field checks pass, so no request is sent while
      // offline.
      !Utils.isNetworkAvailable(this) -> {
        Utils.showErrorMessage(this, getString(R.string.no_internet_connection))
      }
      else -> {
        onBoardingViewModel.registerTab(
            RegisterRequest(firstName, lastName, email, mobile, androidId, imei1, imei2, wifiId, serialNo))
      }
    }
  }

}
