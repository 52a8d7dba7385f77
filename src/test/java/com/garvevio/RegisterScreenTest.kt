package com.garvevio

import android.content.Intent

import com.garvevio.onboarding.ui.activities.OTPVerificationActivity
import com.garvevio.onboarding.ui.activities.RegisterActivity
import com.garvevio.onboarding.ui.activities.SelectAppActivity
import com.garvevio.utils.Pref

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RegisterScreenTest : AppTest() {

    private fun fill(activity: RegisterActivity, first: String, last: String, email: String, mobile: String) {
        activity.findViewById<android.widget.EditText>(R.id.et_first_name).setText(first)
        activity.findViewById<android.widget.EditText>(R.id.et_last_name).setText(last)
        activity.findViewById<android.widget.EditText>(R.id.et_email_id).setText(email)
        activity.findViewById<android.widget.EditText>(R.id.et_mobile).setText(mobile)
        activity.findViewById<android.view.View>(R.id.btn_register).performClick()
    }

    @Test
    fun newDeviceRegistersAndGoesToVerification() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertTrue(app.packageManager.queryIntentActivities(launcher, 0).any { it.activityInfo.name == RegisterActivity::class.java.name })
        val activity = launch(RegisterActivity::class.java).get()
        assertEquals("Device not registered", waitForToast("Device not registered"))
        fill(activity, "Grace", "Hopper", "grace@example.com", "9123456789")
        val otp = follow(activity, OTPVerificationActivity::class.java)
        assertEquals("grace@example.com", otp.intent.getStringExtra("email"))
        assertEquals("9123456789", otp.intent.getStringExtra("mobile"))
        val record = backend.device(deviceId)!!
        assertEquals("Grace", record["firstName"].asString)
        assertEquals("9123456789", record["phone"].asString)
        assertFalse(record["emailPhoneConfirmed"].asBoolean)
    }

    @Test
    fun confirmedDeviceGoesStraightToTheAppList() {
        registerDevice(confirm = true)
        val activity = launch(RegisterActivity::class.java).get()
        val list = follow(activity, SelectAppActivity::class.java)
        assertEquals("EB", list.intent.getStringExtra("code"))
        assertEquals("Ada", Pref.user?.firstName)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun knownUnconfirmedDeviceHasItsFormFilled() {
        registerDevice(confirm = false)
        val activity = launch(RegisterActivity::class.java).get()
        idleUntil { activity.findViewById<android.widget.EditText>(R.id.et_mobile).text.isNotEmpty() }
        assertEquals("Ada", activity.findViewById<android.widget.EditText>(R.id.et_first_name).text.toString())
        assertEquals("Lovelace", activity.findViewById<android.widget.EditText>(R.id.et_last_name).text.toString())
        assertEquals("ada@example.com", activity.findViewById<android.widget.EditText>(R.id.et_email_id).text.toString())
        assertEquals("9876543210", activity.findViewById<android.widget.EditText>(R.id.et_mobile).text.toString())
    }

    @Test
    fun aServerThatCannotBeReachedEndsTheLoading() {
        backend.stop()
        launch(RegisterActivity::class.java)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun eachFieldCheckShowsItsMessageInOrder() {
        val activity = launch(RegisterActivity::class.java).get()
        waitForToast("Device not registered")
        val cases = listOf(
            listOf(" ", "L", "a@b.co", "9123456789") to R.string.please_enter_first_name,
            listOf("F", "", "a@b.co", "9123456789") to R.string.please_enter_last_name,
            listOf("F", "L", "", "") to R.string.please_enter_email_id,
            listOf("F", "L", "not-an-email", "") to R.string.please_enter_valid_email_id,
            listOf("F", "L", "a@b.co", "") to R.string.please_enter_mobile_number,
            listOf("F", "L", "a@b.co", "912345678") to R.string.please_enter_valid_mobile_number,
        )
        for ((fields, message) in cases) {
            fill(activity, fields[0], fields[1], fields[2], fields[3])
            assertEquals(activity.getString(message), toast())
        }
        setNetwork(false)
        fill(activity, "F", "L", "a@b.co", "9123456789")
        assertEquals(activity.getString(R.string.no_internet_connection), toast())
        assertEquals(null, backend.device(deviceId))
    }
}
