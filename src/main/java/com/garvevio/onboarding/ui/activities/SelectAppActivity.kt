/*
 * Shows the apps available to the signed-in user's institute, or to the code passed in the intent,
 * and lets the user download one; it also handles self-update and adding an institute. onCreate
 * binds the layout, fills the profile fields, sets up the menu, adapter and observers, then starts
 * the fetch. From then on, LiveData from OnBoardingViewModel drives the screen: the view flipper
 * shows child 0 while loading, 1 for the list, 2 for no result and 3 for no network. listItems is
 * shared by reference with the adapter, and fileName is written by an observer and read by
 * installApk, so a download must be reported before an install is tried.
 */
package com.garvevio.onboarding.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvevio.R
import com.garvevio.databinding.ActivitySelectAppBinding
import com.garvevio.databinding.DialogAddInstituteBinding
import com.garvevio.onboarding.model.AppResult
import com.garvevio.onboarding.model.FileDownloadScreenState
import com.garvevio.onboarding.model.VerifyPasscodeRequest
import com.garvevio.onboarding.ui.adapter.SelectAppAdapter
import com.garvevio.onboarding.viewmodel.OnBoardingViewModel
import com.garvevio.utils.AnimationsHandler
import com.garvevio.utils.Constants
import com.garvevio.utils.CustomProgressDialog
import com.garvevio.utils.Pref
import com.garvevio.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class SelectAppActivity : Hilt_SelectAppActivity() {

    private lateinit var binding: ActivitySelectAppBinding
    private val onBoardingViewModel: OnBoardingViewModel by viewModels()
    /**
     * Backing list handed to SelectAppAdapter by reference, so it is cleared and refilled in place
     * and then followed by notifyDataSetChanged.
     */
    private val listItems: ArrayList<AppResult> = ArrayList()
    /**
     * Read from the intent in init; it is used for the fetch only when the stored user has no
     * ebInstitute.
     */
    private var code: String? = ""
    private var selectedAppResult: AppResult? = null
    /**
     * Set together with selectedAppResult on a tap; -1 means nothing has been selected, or the
     * tapped item was not found in listItems.
     */
    private var selectedPosition: Int = -1
    /**
     * Path of the last downloaded file, as reported by the view model; installApk opens it, and it
     * stays empty until a non-empty name arrives.
     */
    private var fileName = ""
    /**
     * Sent as uniqueId when the institute passcode is verified.
     */
    var deviceId: String? = ""

    companion object {
        /**
         * Starts the screen with the given code as an extra and then plays the right-to-left
         * transition on the calling activity.
         */
        fun startActivity(activity: Activity, code: String?) {
            val intent = Intent(activity, SelectAppActivity::class.java).apply {
                putExtra(Constants.IntentConstant.CODE, code)
            }
            activity.startActivity(intent)
            AnimationsHandler.playActivityAnimation(activity, AnimationsHandler.Animations.RightToLeft)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_select_app
        )
        init()
        initMenu()
        setUpToolNewBar(binding.toolbarLayout)
        // Produces a title such as "<app name> v4.0".
        setToolBarTitle(
            String.format(
                "%s v%s",
                getString(R.string.app_name),
                "4.0"
            )
        )
        initAdapter()
        initClickListener()
        initObservers()
        getAppsByCode()
    }

    private fun init() {
        code = intent.getStringExtra(Constants.IntentConstant.CODE)
        // Any exception is only printed, so deviceId stays empty and the fallback below takes
        // over.
        try {
            deviceId = Settings.System.getString(
                contentResolver,
                "ro_imei1"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fall back to the Android ID when no IMEI is available
        if (deviceId.isNullOrBlank()) {
            deviceId =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        }
        val user = Pref.user
        binding.name.text = String.format(
            "%s %s",
            user?.firstName,
            user?.lastName
        )
        binding.mobile.text = user?.phone
        binding.email.text = user?.email
        binding.institute.text = user?.registeredInstitute
    }

    private fun initMenu() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.item_menu_home) {
                    showOptionDialog()
                    return true
                }
                return false
            }
        })
    }

    /**
     * True only when the stored user has both a non-empty ebInstitute and a non-empty
     * ebInstituteId; a null user gives false.
     */
    private fun isInstitutePresent(): Boolean {
        val user = Pref.user
        return !(user?.ebInstitute.isNullOrEmpty() || user?.ebInstituteId.isNullOrEmpty())
    }

    private fun showOptionDialog() {
        val popupMenu = PopupMenu(this, binding.toolbarLayout.toolbar, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.menu_home_options, popupMenu.menu)
        // The add-institute entry is offered only until an institute has been stored.
        popupMenu.menu.findItem(R.id.add_institute)?.isVisible = !isInstitutePresent()
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.add_institute -> {
                    addInstituteDialog()
                }

                R.id.update -> {
                    // Passes the same number 4 that the update observer compares against the
                    // server's version.
                    onBoardingViewModel.checkUpdate(4)
                }
            }
            // Every popup click is reported as handled, including ids that match no branch.
            true
        }
        popupMenu.show()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the close button or after both
     * fields pass validation. The institute id is checked before the auth code, and both are
     * trimmed, so whitespace alone counts as empty. The dialog is dismissed before the request is
     * sent, and the result is shown by the verify observer.
     */
    private fun addInstituteDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        val binding = DataBindingUtil.inflate<DialogAddInstituteBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_add_institute, null, false
        )
        dialog.setContentView(binding.root)
        binding.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view?.id) {
                    R.id.iv_close -> {
                        dialog.dismiss()
                    }

                    R.id.btn_add_institute -> {
                        val instituteId = binding.etInstituteId.text.toString().trim()
                        val authCode = binding.etAdminAuthCode.text.toString().trim()
                        if (instituteId.isEmpty()) {
                            Utils.showErrorMessage(
                                this@SelectAppActivity,
                                getString(R.string.please_enter_institute_id_user_id)
                            )
                        } else if (authCode.isEmpty()) {
                            Utils.showErrorMessage(
                                this@SelectAppActivity,
                                getString(R.string.please_enter_admin_authentication_code)
                            )
                        } else {
                            dialog.dismiss()
                            val request = VerifyPasscodeRequest(
                                uniqueId = deviceId,
                                userKey = instituteId,
                                passcode = authCode
                            )
                            onBoardingViewModel.verifyPasscode(request)
                        }
                    }
                }
            }
        })
        dialog.show()
        // The window background and full-screen size are applied after show().
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * A stored ebInstitute takes precedence over the intent code. For example, with ebInstitute
     * "A" and code "B", the request uses "A". Without a network, child 3 is shown and no request
     * is made.
     */
    private fun getAppsByCode() {
        if (Utils.isNetworkAvailable(this)) {
            binding.viewFlipper.displayedChild = 0
            val user = Pref.user
            if (!user?.ebInstitute.isNullOrEmpty()) {
                onBoardingViewModel.getAppsByCode(user?.ebInstitute)
            } else {
                onBoardingViewModel.getAppsByCode(code)
            }
        } else {
            binding.viewFlipper.displayedChild = 3
        }
    }

    private fun initObservers() {
        // Shows or dismisses the shared progress dialog whenever the view model's loading flag
        // changes.
        onBoardingViewModel.loading.observe(this) {
            if (it) {
                CustomProgressDialog.showProgressDialog(this)
            } else {
                CustomProgressDialog.dismissProgressDialog()
            }
        }

        // Null or empty names are ignored, so the previous path is kept.
        onBoardingViewModel.fileName.observe(this) { fileName ->
            if (!fileName.isNullOrEmpty()) {
                this.fileName = fileName
            }
        }

        // The list is always cleared first; setNoResult then picks child 1 or child 2 from the new
        // size.
        onBoardingViewModel.appsByCodeResponseLiveData.observe(this) { appResponse ->
            val result = appResponse?.userData
            listItems.clear()
            if (!result.isNullOrEmpty()) {
                listItems.addAll(result)
                setNoResult()
            } else {
                setNoResult()
            }
            binding.adapter!!.notifyDataSetChanged()
        }

        onBoardingViewModel.checkUpdateResponseLiveData.observe(this) {
            if (it?.userData != null) {
                // An update is downloaded only when the server version is greater than 4. For
                // example, 5 starts a download when a URL is present, while 4 or lower shows the
                // already-latest dialog. A newer version with an empty URL does nothing.
                if (4 < it.userData?.version!!) {
                    if (!it.userData?.url.isNullOrEmpty()) {
                        onBoardingViewModel.downloadFile(it.userData?.url!!)
                    }
                } else {
                    Utils.showAlreadyLatestVersionDialog(this)
                }
                // Handled once: a screen made again (turned) doesn't download it again.
                onBoardingViewModel.checkUpdateResponseLiveData.value = null
            }
        }

        onBoardingViewModel.fileDownloadState.observe(this) { fileDownloadScreenState ->
            when (fileDownloadScreenState) {
                // After a successful download, the install starts and the state is reset to idle,
                // so the same Downloaded state is not handled again.
                FileDownloadScreenState.Downloaded -> {
                    Utils.showSuccessMessage(
                        this,
                        getString(R.string.apk_downloaded_successfully)
                    )
                    installApk()
                    onBoardingViewModel.onIdleRequested()
                    Log.e("IN RESPONSE", "FileDownloadScreenState.Downloaded")
                }

                is FileDownloadScreenState.Downloading -> {
                    Log.e(
                        "IN RESPONSE",
                        "FileDownloadScreenState.Downloading " + fileDownloadScreenState.progress
                    )
                    // Each progress value is forwarded to the progress dialog as a percentage.
                    CustomProgressDialog.showDownloadPercentage(fileDownloadScreenState.progress)
                }

                is FileDownloadScreenState.Failed -> {
                    Log.e("IN RESPONSE", "FileDownloadScreenState.Failed")
                }

                FileDownloadScreenState.Idle -> {
                    Log.e("IN RESPONSE", "FileDownloadScreenState.Idle")
                }

                else -> {
                    if (fileDownloadScreenState == null) {
                        Log.e("IN RESPONSE", "FileDownloadScreenState null")
                    }
                }
            }
        }

        onBoardingViewModel.verifyPassCodeResponseLiveData.observe(this) {
            // Success needs both instCode and instituteId. Both are saved onto the stored user,
            // which makes isInstitutePresent true and hides the menu entry. The list is then
            // emptied and fetched again, this time by ebInstitute.
            if (!it?.userData?.instCode.isNullOrEmpty() && !it?.userData?.instituteId.isNullOrEmpty()) {
                val user = Pref.user
                user?.ebInstitute = it?.userData?.instCode
                user?.ebInstituteId = it?.userData?.instituteId
                Pref.user = user
                listItems.clear()
                binding.adapter!!.notifyDataSetChanged()
                getAppsByCode()
            } else {
                // Any other response shows the response's error text.
                Utils.showErrorMessage(this, it?.error)
            }
        }
    }

    /**
     * Opens the downloaded file in the package installer through a content URI. The authority is
     * the package name plus ".utils.GenericFileProvider", and it has to match a provider that can
     * serve this path. The read grant lets the installer open the URI. A missing file only shows
     * an error.
     */
    private fun installApk() {
        val file = File(fileName)
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri =
                FileProvider.getUriForFile(
                    this, applicationContext.packageName + ".utils.GenericFileProvider",
                    file
                )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } else {
            Utils.showErrorMessage(this, getString(R.string.file_not_found))
        }
    }

    private fun initClickListener() {
        // The retry action on the no-internet view empties the list and runs the fetch again,
        // which checks the network anew.
        initNoInternet(binding.llNoInternet) {
            listItems.clear()
            binding.adapter!!.notifyDataSetChanged()
            getAppsByCode()
        }
    }

    private fun initAdapter() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@SelectAppActivity,
                LinearLayoutManager.VERTICAL,
                false
            )

            // The adapter holds the same listItems instance that the observers modify.
            val adapter = SelectAppAdapter(listItems)
            adapter.selectAppListener = object : SelectAppAdapter.SelectAppListener {
                override fun onAppItemSelected(appResult: AppResult?) {
                    // Items without a URL are ignored. indexOf returns the first equal item's
                    // position, or -1 if none is found.
                    if (!appResult?.url.isNullOrEmpty()) {
                        selectedAppResult = appResult
                        selectedPosition = listItems.indexOf(appResult)
                        onBoardingViewModel.downloadFile(appResult?.url!!)
                    }
                }
            }
            binding.adapter = adapter
        }
    }

    /**
     * Child 1 shows the list when it has at least one item; otherwise child 2 shows the no-result
     * text.
     */
    private fun setNoResult() {
        if (listItems.size > 0) {
            binding.viewFlipper.displayedChild = 1
        } else {
            binding.viewFlipper.displayedChild = 2
            binding.llNoResult.tvNoResult.text = getString(R.string.no_result_found)
        }
    }
}
