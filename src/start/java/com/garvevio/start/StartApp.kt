/*
 * Runs the app under Robolectric against a BackendStub. It points Url.HOST at the stub, sets the
 * device's ANDROID_ID, finds the launcher activity named by -Dlauncher and starts it through its
 * lifecycle. It then lets queued work run and prints the visible text views and the last toast.
 * The stub has to be up before anything builds a NetworkService, because a service reads Url.HOST
 * when it is made.
 */
package com.garvevio.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.garvevio.backend.BackendStub
import com.garvevio.network.Url

import java.nio.file.Paths

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The app's start (not a test; see README): the backend stand-in on 127.0.0.1, then the launcher
 * activity from the manifest, as Android starts it, and what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = BackendStub(Paths.get("stubs/backend/data.json"), 0)
        Url.HOST = backend.url()
        val application = RuntimeEnvironment.getApplication()
        // -Ddevice sets the id the backend sees; without it, device-0001 is used.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, System.getProperty("device", "device-0001"))
        // The manifest has two launcher entries; -Dlauncher names the one tapped.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launchers = application.packageManager.queryIntentActivities(launch, 0).map { it.activityInfo.name }
        println("Launcher entries: $launchers")
        // first() throws when no launcher entry ends with the given name, for example after a
        // misspelled -Dlauncher.
        val name = launchers.first { it.endsWith("." + System.getProperty("launcher", "RegisterActivity")) }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch.setClassName(application, name)).setup().get()
        // This idles for about 2 s, as 100 rounds of 20 ms, so calls on other threads can finish
        // and post their results to the main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("Application: ${application.javaClass.name}")
        println("Screen: ${activity.javaClass.simpleName}")
        show(activity.window.decorView, "  ")
        println("Message: ${ShadowToast.getTextOfLatestToast()}")
        backend.stop()
    }

    private fun show(view: View, indent: String) {
        // Hidden views are skipped together with all of their children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            // A view without an id (NO_ID is -1) prints an empty id, since getResourceEntryName
            // needs a real resource id.
            val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
            val hint = if (view is EditText) " (hint: ${view.hint})" else ""
            println("$indent${view.javaClass.simpleName} $id: \"${view.text}\"$hint")
        }
        if (view is ViewGroup) {
            // Children keep the parent's indent, so the output is a flat list in layout order.
            for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
        }
    }
}
