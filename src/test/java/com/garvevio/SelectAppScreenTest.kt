package com.garvevio

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.garvevio.backend.BackendStub
import com.garvevio.network.Url
import com.garvevio.onboarding.ui.activities.SelectAppActivity
import com.garvevio.onboarding.viewmodel.OnBoardingViewModel
import com.garvevio.utils.Pref

import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class SelectAppScreenTest : AppTest() {

    /** FileProvider keeps the roots it found, and each test has a files folder of its own. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun start(code: String?) = launch(SelectAppActivity::class.java, Intent(app, SelectAppActivity::class.java).putExtra("code", code))

    private fun open(code: String?): SelectAppActivity = shown(start(code).get())

    private fun shown(activity: SelectAppActivity): SelectAppActivity {
        idleUntil { flipper(activity).displayedChild != 0 }
        return activity
    }

    private fun viewModel(activity: SelectAppActivity) = ViewModelProvider(activity)[OnBoardingViewModel::class.java]

    /** The APK as the app saved it, in its own files. */
    private fun saved() = File(app.filesDir, "Download/file.apk")

    private fun flipper(activity: SelectAppActivity) = activity.findViewById<ViewFlipper>(R.id.view_flipper)

    private fun rows(activity: SelectAppActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Taps the toolbar's menu and returns the popup's list of options. */
    private fun openOptions(activity: SelectAppActivity): ListView {
        shadowOf(activity).clickMenuItem(R.id.item_menu_home)
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        fun find(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(shadowOf(app).latestPopupWindow.contentView)!!
    }

    private fun choose(options: ListView, title: String) {
        val position = (0 until options.adapter.count).first { (options.adapter.getItem(it) as android.view.MenuItem).title == title }
        options.performItemClick(options.adapter.getView(position, null, options), position, 0)
    }

    private fun waitForInstall(activity: SelectAppActivity): Intent {
        idleUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun listShowsTheSavedUserAndTheAppsOfTheCode() {
        Pref.user = registerDevice(confirm = true)
        val controller = start("EB")
        val activity = shown(controller.get())
        assertEquals(1, flipper(activity).displayedChild)
        assertEquals(listOf("Reader", "Calculator"), rows(activity))
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("9876543210", activity.findViewById<TextView>(R.id.mobile).text.toString())
        assertEquals("ada@example.com", activity.findViewById<TextView>(R.id.email).text.toString())
        assertEquals("GarveVio v4.0", activity.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        // Turned, the screen gets the last list, then loads it again: the apps show once.
        val first = viewModel(activity).appsByCodeResponseLiveData.value
        val turned = controller.recreate().get()
        idleUntil { viewModel(turned).appsByCodeResponseLiveData.value !== first }
        assertEquals(2, turned.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(listOf("Reader", "Calculator"), rows(turned))
    }

    @Test
    fun anUnknownCodeShowsNoResultAndNoNetworkShowsItsPageUntilRetry() {
        assertEquals(2, flipper(open("NOPE")).displayedChild)
        setNetwork(false)
        val activity = open("EB")
        assertEquals(3, flipper(activity).displayedChild)
        setNetwork(true)
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        val told = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told += adapter.itemCount }
        })
        activity.findViewById<View>(R.id.btn_retry).performClick()
        idleUntil { flipper(activity).displayedChild == 1 }
        assertEquals(listOf("Reader", "Calculator"), rows(activity))
        assertEquals(2, told.last())
        // A server that can't be reached ends the loading page.
        backend.stop()
        assertEquals(2, flipper(open("EB")).displayedChild)
    }

    @Test
    fun aRowDownloadsItsApkAndOffersToInstallIt() {
        val activity = open("EB")
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.btn_download).performClick()
        val install = waitForInstall(activity)
        assertEquals(activity.getString(R.string.apk_downloaded_successfully), toast())
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.garvevio.utils.GenericFileProvider", install.data!!.authority)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/reader.apk")), saved().readBytes())
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "file.apk").exists())
        // Sent with no length, the download shows no progress below 0 and still installs.
        backend.fileLengths = false
        ShadowLog.clear()
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).findViewById<View>(R.id.btn_download).performClick()
        waitForInstall(activity)
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/calculator.apk")), saved().readBytes())
        assertTrue(ShadowLog.getLogsForTag("myTag").all { it.msg.removePrefix("progress=").toInt() in 0..100 })
    }

    @Test
    fun addingAnInstituteChecksItsFieldsAndAdminCodeThenReloadsItsApps() {
        Pref.user = registerDevice(confirm = true)
        val activity = open("EB")
        choose(openOptions(activity), activity.getString(R.string.add_institute))
        val dialog = ShadowDialog.getLatestDialog()
        fun submit(id: String, code: String) {
            dialog.findViewById<EditText>(R.id.et_institute_id).setText(id)
            dialog.findViewById<EditText>(R.id.et_admin_auth_code).setText(code)
            dialog.findViewById<View>(R.id.btn_add_institute).performClick()
        }
        submit("", "4321")
        assertEquals(activity.getString(R.string.please_enter_institute_id_user_id), toast())
        submit("1001", " ")
        assertEquals(activity.getString(R.string.please_enter_admin_authentication_code), toast())
        submit("1001", "0000")
        assertFalse(dialog.isShowing)
        assertEquals("Invalid institute ID or admin code", waitForToast("Invalid institute ID or admin code"))

        choose(openOptions(activity), activity.getString(R.string.add_institute))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        choose(openOptions(activity), activity.getString(R.string.add_institute))
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<EditText>(R.id.et_institute_id).setText("teacher01")
        second.findViewById<EditText>(R.id.et_admin_auth_code).setText("4321")
        second.findViewById<View>(R.id.btn_add_institute).performClick()
        idleUntil { rows(activity) == listOf("Springfield Maths") }
        assertEquals(listOf("Springfield Maths"), rows(activity))
        assertEquals("SPR01", Pref.user!!.ebInstitute)
        assertEquals("1001", Pref.user!!.ebInstituteId)
        assertEquals("SPR01", backend.device(deviceId)!!["ebInstitute"].asString)
        val options = openOptions(activity)
        assertEquals(listOf(activity.getString(R.string.update)),
            (0 until options.adapter.count).map { (options.adapter.getItem(it) as android.view.MenuItem).title.toString() })
    }

    @Test
    fun updateDownloadsANewerVersionAndInstallsIt() {
        val controller = start("EB")
        val activity = shown(controller.get())
        choose(openOptions(activity), activity.getString(R.string.update))
        val install = waitForInstall(activity)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/garvevio-5.apk")), saved().readBytes())
        // Turned afterwards, the screen neither downloads the update again nor reopens the installer.
        val turned = controller.recreate().get()
        assertEquals(null, shadowOf(turned).peekNextStartedActivity())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun updateOnTheLatestVersionSaysSo() {
        backend.stop()
        val data = Files.createTempFile("data", ".json")
        Files.writeString(data, Files.readString(Paths.get("stubs/backend/data.json")).replace("\"version\": 5", "\"version\": 4"))
        backend = BackendStub(data, 0)
        Url.HOST = backend.url()
        val activity = open("EB")
        choose(openOptions(activity), activity.getString(R.string.update))
        idleUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.already_on_latest_version), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun theUpArrowClosesTheScreenWithTheExitAnimation() {
        val activity = open("EB")
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
        assertEquals(R.anim.slide_in_left, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.slide_out_right, shadowOf(activity).pendingTransitionExitAnimationResourceId)
    }
}
