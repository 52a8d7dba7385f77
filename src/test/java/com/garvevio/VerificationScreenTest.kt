package com.garvevio

import android.content.Intent
import android.widget.EditText

import com.garvevio.onboarding.ui.activities.OTPVerificationActivity
import com.garvevio.onboarding.ui.activities.SelectAppActivity
import com.garvevio.utils.Pref

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class VerificationScreenTest : AppTest() {
    private lateinit var activity: OTPVerificationActivity

    @Before
    fun open() {
        registerDevice(confirm = false)
        val intent = Intent(app, OTPVerificationActivity::class.java)
            .putExtra("email", "ada@example.com").putExtra("mobile", "9876543210")
        activity = launch(OTPVerificationActivity::class.java, intent).get()
    }

    private fun verify(emailCode: String, mobileCode: String) {
        activity.findViewById<EditText>(R.id.et_email_otp).setText(emailCode)
        activity.findViewById<EditText>(R.id.et_mobile_otp).setText(mobileCode)
        activity.findViewById<android.view.View>(R.id.btn_verify).performClick()
    }

    @Test
    fun rightCodesConfirmTheDeviceAndOpenTheAppList() {
        val (emailCode, mobileCode) = backend.codes(deviceId)
        verify(emailCode, mobileCode)
        val list = follow(activity, SelectAppActivity::class.java)
        assertEquals("EB", list.intent.getStringExtra("code"))
        assertTrue(backend.device(deviceId)!!["emailPhoneConfirmed"].asBoolean)
        assertTrue(Pref.user!!.emailPhoneConfirmed)
        assertEquals("ada@example.com", Pref.user!!.email)
    }

    @Test
    fun emptyShortAndWrongCodesShowTheirMessages() {
        val (emailCode, mobileCode) = backend.codes(deviceId)
        verify("", mobileCode)
        assertEquals(activity.getString(R.string.please_enter_otp), toast())
        verify("123", mobileCode)
        assertEquals(activity.getString(R.string.please_enter_valid_otp), toast())
        verify(emailCode, "")
        assertEquals(activity.getString(R.string.please_enter_otp), toast())
        verify(emailCode, "12345")
        assertEquals(activity.getString(R.string.please_enter_valid_otp), toast())
        setNetwork(false)
        verify(emailCode, mobileCode)
        assertEquals(activity.getString(R.string.no_internet_connection), toast())
        setNetwork(true)
        verify(((emailCode.toInt() + 1) % 10000).toString().padStart(4, '0'), mobileCode)
        assertEquals("Invalid verification code", waitForToast("Invalid verification code"))
        assertEquals(false, backend.device(deviceId)!!["emailPhoneConfirmed"].asBoolean)
        assertEquals(null, Pref.user)
    }

    @Test
    fun resendSendsNewCodes() {
        val before = backend.codes(deviceId)
        activity.findViewById<android.view.View>(R.id.tv_resend).performClick()
        assertEquals(activity.getString(R.string.otp_send_successfully), waitForToast(activity.getString(R.string.otp_send_successfully)))
        assertFalse(before.contentEquals(backend.codes(deviceId)))
    }
}
