/*
 * Tracks at most one non-cancelable progress dialog in shared object state. Showing always closes
 * the previous dialog first, dismissing also drops both references, and the download text updates
 * only while a dialog is showing.
 */
package com.garvevio.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.garvevio.R
import com.garvevio.databinding.DialogProgressBinding

object CustomProgressDialog {
    private var progressBinding: DialogProgressBinding? = null
    private var progressDialog: Dialog? = null

    fun showProgressDialog(context: Context?) {
        // Dismissing first means a second call never leaves the earlier dialog open, and a null
        // context still clears the old one.
        dismissProgressDialog()
        System.gc()
        if (context != null) {
            progressDialog = Dialog(context)
            progressBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false)
            progressDialog!!.setContentView(progressBinding!!.root)
            val window = progressDialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps can't close it, so it stays until
            // dismissProgressDialog runs.
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }

    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Released, so a closed screen isn't kept alive until the next show.
        progressDialog = null
        progressBinding = null
    }


    fun showDownloadPercentage(percentage: Int) {
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                // For example, 42 gives "Downloading: 42%", and the percent sign is passed as an
                // argument so the format string needs no escape.
                progressBinding!!.textWait.text = String.format("Downloading: %s%s", percentage, "%")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
