/*
 * Base for Robolectric tests that run real screens against a BackendStub. Before each test it
 * starts the stub, points Url.HOST at it, sets ANDROID_ID to deviceId and clears the saved user,
 * and after each test it stops the stub. Helpers let tests idle until a condition holds, switch
 * the network, read toasts, register a device through the API and follow one activity's start of
 * another.
 */
package com.garvevio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings

import com.garvevio.backend.BackendStub
import com.garvevio.base.MyApplication
import com.garvevio.network.NetworkService
import com.garvevio.network.OkHttpClientFactory
import com.garvevio.network.Url
import com.garvevio.onboarding.model.RegisterRequest
import com.garvevio.onboarding.model.User
import com.garvevio.utils.Pref

import java.nio.file.Paths

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app as it starts: MyApplication from the manifest, Hilt's component, and the backend
 * stand-in on 127.0.0.1 with Url.HOST pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendStub
    val app: MyApplication get() = MyApplication.instance!!
    val deviceId = "device-42"

    @Before
    fun startBackend() {
        backend = BackendStub(Paths.get("stubs/backend/data.json"), 0)
        // This must run before any NetworkService is built, including the lazy api below, which
        // reads Url.HOST on first use.
        Url.HOST = backend.url()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        // Clearing the user keeps one test's saved user out of the next test.
        Pref.user = null
    }

    @After
    fun stopBackend() = backend.stop()

    /** Lets the IO thread and the main looper work until the condition holds or 10 s pass. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is checked before each round. After 10 s the loop gives up silently, and
        // the test's own assertion then reports the failure.
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle runs whatever the final round posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Turns the device's network off, and back on as it was. */
    fun setNetwork(connected: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Order matters: call with false first, then true restores the network that false saved. A
        // true with no earlier false sets null, which still reads as offline.
        if (!connected) savedNetwork = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(if (connected) savedNetwork else null)
    }

    private var savedNetwork: NetworkInfo? = null

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(expected: String): String? {
        // Returns the latest toast even if it never matched, so a failed assertion shows what
        // actually appeared.
        idleUntil { toast() == expected }
        return toast()
    }

    /**
     * Lazy, so it is built after startBackend has moved Url.HOST.
     */
    val api by lazy { NetworkService(app, OkHttpClientFactory()).api }

    /** Registers this device on the backend, and confirms its codes when asked. */
    fun registerDevice(confirm: Boolean): User = runBlocking {
        // Goes straight to the API rather than through a screen; a response without userData fails
        // the test at the !!.
        var user = api.registerTab(RegisterRequest("Ada", "Lovelace", "ada@example.com", "9876543210", deviceId, null, null, null, null)).body()!!.userData!!
        if (confirm) {
            val (emailCode, mobileCode) = backend.codes(deviceId)
            // The two codes travel as one code parameter, mobile code first and email code second.
            user = api.verifyOtp(mobileCode + emailCode, deviceId).body()!!.userData!!
        }
        user
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The activity the given one started last, started as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // peekNextStartedActivity leaves the intent in place, so the nextStartedActivity call
        // below can still take it.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Fails the test when the started activity is not of the expected class.
        org.junit.Assert.assertEquals(type.name, intent.component?.className)
        return launch(type, intent).get()
    }
}
