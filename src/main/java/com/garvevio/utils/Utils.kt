/*
 * Gathers the screens' helpers: toasts, an alert saying the app is up to date, network and email
 * checks, and parsing an error body into Error.
 */
package com.garvevio.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.garvevio.R
import com.garvevio.commonmodel.Error

import okhttp3.ResponseBody

object Utils {

    /**
     * A null or empty message shows nothing.
     */
    fun showErrorMessage(activity: Activity, message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    fun showErrorMessage(activity: Activity, error: Error?) {
        // A null Error and a null message both fall to the empty check above, so nothing is shown.
        showErrorMessage(activity, error?.message)
    }

    fun showSuccessMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the call gives null, which counts as offline.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun isValidEmail(email: String): Boolean {
        // The pattern must match the whole string, so an address with surrounding spaces fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun showAlreadyLatestVersionDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.already_on_latest_version)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * The Error in an error response's JSON body; null when the body is missing or not that JSON.
     */
    fun getErrorResponse(errorBody: ResponseBody?): Error? {
        return try {
            // charStream consumes the body, so the same errorBody cannot be read again after this.
            // A non-JSON body ends in the catch below.
            Gson().fromJson(errorBody?.charStream(), Error::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
