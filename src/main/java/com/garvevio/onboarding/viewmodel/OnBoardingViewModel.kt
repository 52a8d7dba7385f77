/*
 * Runs the onboarding screens' server requests (registration, OTP check and resend, device
 * lookups, app list by code, update check, passcode, info update) and downloads a file to app
 * storage. Each request method sets loading, calls the repository on the IO dispatcher, then on
 * the main thread turns the response into a non-null response object carrying the HTTP code,
 * clears loading and publishes it on that request's own LiveData. All requests share loading, so
 * with two calls in flight the first to finish clears it. The download path streams a ResponseBody
 * through a private flow of DownloadState, maps each state to FileDownloadScreenState and posts it
 * to fileDownloadState.
 */
package com.garvevio.onboarding.viewmodel

import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvevio.di.ResourcesProvider
import com.garvevio.onboarding.model.AppResponse
import com.garvevio.onboarding.model.CheckUpdateResponse
import com.garvevio.onboarding.model.FileDownloadScreenState
import com.garvevio.onboarding.model.RegisterRequest
import com.garvevio.onboarding.model.RegisterResponse
import com.garvevio.onboarding.model.UpdateInfoRequest
import com.garvevio.onboarding.model.UpdateInfoResponse
import com.garvevio.onboarding.model.VerifyOtpResponse
import com.garvevio.onboarding.model.VerifyPasscodeRequest
import com.garvevio.onboarding.model.VerifyPasscodeResponse
import com.garvevio.onboarding.repository.OnBoardingRepository
import com.garvevio.utils.Utils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

class OnBoardingViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val onBoardingRepository: OnBoardingRepository,
) : ViewModel() {

    /**
     * Shared busy flag. It is set with value at the start of each request, and LiveData's setValue
     * must run on the main thread, so callers must be on the main thread.
     */
    val loading = MutableLiveData<Boolean>()
    val registerResponseLiveData = MutableLiveData<RegisterResponse>()
    val verifyOtpResponseLiveData = MutableLiveData<VerifyOtpResponse>()
    val resendOtpResponseLiveData = MutableLiveData<VerifyOtpResponse>()
    /**
     * Both this and deviceRegistrationInfoByIdResponseLiveData are filled from the same repository
     * call, but by different methods. An observer of one is not triggered by a request made
     * through the other.
     */
    val deviceInfoByIdResponseLiveData = MutableLiveData<VerifyOtpResponse>()
    val appsByCodeResponseLiveData = MutableLiveData<AppResponse>()
    val checkUpdateResponseLiveData = MutableLiveData<CheckUpdateResponse>()

    val verifyPassCodeResponseLiveData = MutableLiveData<VerifyPasscodeResponse>()
    val updateInfoResponseLiveData = MutableLiveData<UpdateInfoResponse>()

    val deviceRegistrationInfoByIdResponseLiveData = MutableLiveData<VerifyOtpResponse>()

    // A request that can't reach the server (offline, timed out) ends the loading instead of crashing.
    private val requestFailed = CoroutineExceptionHandler { _, _ -> loading.postValue(false) }

    /**
     * Every request method below follows these steps. For example, a 409 reply yields a
     * RegisterResponse with statusCode 409 and error taken from the error body, while a 200 reply
     * yields the parsed body with statusCode 200.
     */
    fun registerTab(registerRequest: RegisterRequest) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.registerTab(registerRequest)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: RegisterResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    // A non-2xx reply has no body(), so a fresh object carries whatever
                    // Utils.getErrorResponse makes of the error body.
                    responseBody = RegisterResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                // A successful reply with an empty body, such as a 204, leaves body() null. An
                // empty object is put in its place so the status code can still be attached and
                // observers never receive null.
                if (responseBody == null) responseBody = RegisterResponse()
                // Both branches deliver an object, so observers tell success from failure by this
                // code and the error field.
                responseBody.statusCode = response.code()
                // Cleared before publishing, so an observer reacting to the response already sees
                // loading as false.
                loading.value = false
                registerResponseLiveData.value = responseBody
            }
        }
    }

    /**
     * The code and the optional androidId go to the repository unchanged. The result lands only on
     * verifyOtpResponseLiveData.
     */
    fun verifyOtp(code: String, androidId: String?) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.verifyOtp(code, androidId)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: VerifyOtpResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = VerifyOtpResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = VerifyOtpResponse()
                responseBody.statusCode = response.code()


                loading.value = false
                verifyOtpResponseLiveData.value = responseBody
            }
        }
    }

    /**
     * Uses VerifyOtpResponse as its result type, but publishes on resendOtpResponseLiveData, so a
     * resend is not mistaken for a verification.
     */
    fun resendOtp(androidId: String?) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.resendOtp(androidId)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: VerifyOtpResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = VerifyOtpResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = VerifyOtpResponse()
                responseBody.statusCode = response.code()


                loading.value = false
                resendOtpResponseLiveData.value = responseBody
            }
        }
    }

    /**
     * androidId may be null and is passed through as is.
     */
    fun getDeviceInfoById(androidId: String?) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.getDeviceInfoById(androidId)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: VerifyOtpResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = VerifyOtpResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = VerifyOtpResponse()
                responseBody.statusCode = response.code()


                loading.value = false
                deviceInfoByIdResponseLiveData.value = responseBody
            }
        }
    }

    /**
     * Makes the same repository call as getDeviceInfoById with a non-null id, but publishes on
     * deviceRegistrationInfoByIdResponseLiveData.
     */
    fun getDeviceRegistrationInfoById(androidId: String) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.getDeviceInfoById(androidId)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: VerifyOtpResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = VerifyOtpResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = VerifyOtpResponse()
                responseBody.statusCode = response.code()


                loading.value = false
                deviceRegistrationInfoByIdResponseLiveData.value = responseBody
            }
        }
    }

    /**
     * Never touches loading. Its own exception handler posts an empty AppResponse when the call
     * throws, so observers still get a value, though with no status code set from a reply.
     */
    fun getAppsByCode(code: String?) {
        // Launch a coroutine to execute the API call; a failed request gives the screen an empty list
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> appsByCodeResponseLiveData.postValue(AppResponse()) }) {
            // Make the API call using the service
            val response = onBoardingRepository.getAppsByCode(code)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: AppResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = AppResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = AppResponse()
                responseBody.statusCode = response.code()


                appsByCodeResponseLiveData.value = responseBody
            }
        }
    }

    /**
     * The Int version is sent as is. Every outcome goes through checkUpdateResponseLiveData.
     */
    fun checkUpdate(version:Int) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.checkUpdate(version)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: CheckUpdateResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = CheckUpdateResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = CheckUpdateResponse()
                responseBody.statusCode = response.code()

                loading.value = false
                checkUpdateResponseLiveData.value = responseBody
            }
        }
    }

    val fileDownloadState = MutableLiveData<FileDownloadScreenState>()
    /**
     * Handles only a throw from the repository call, through requestFailed, which clears loading
     * but posts no fileDownloadState. Errors while saving arrive as DownloadState.Failed instead.
     */
    fun downloadFile(downloadUrl:String){
        loading.value = true
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val body = onBoardingRepository.downloadFile(downloadUrl)
            // collect suspends this coroutine until saveFile's flow completes after Finished or
            // Failed.
            body.saveFile()
                .collect { downloadState ->
                    val state = when (downloadState) {
                        is DownloadState.Downloading -> {
                            Log.d("myTag","progress="+downloadState.progress)
                            FileDownloadScreenState.Downloading(downloadState.progress)
                        }
                        DownloadState.Finished -> {
                            // postValue is used because collection runs off the main thread.
                            loading.postValue(false)
                            FileDownloadScreenState.Downloaded
                        }
                        is DownloadState.Failed -> {
                            loading.postValue(false)
                            FileDownloadScreenState.Failed(downloadState.error)
                        }
                    }

                    // Posted from the IO dispatcher. LiveData may merge rapid posts, so an
                    // observer can skip some percentages, but it always gets the latest value.
                    fileDownloadState.postValue(state)
                }
        }
    }

    /**
     * Sets the state back to Idle on the main thread, so Downloaded or Failed is no longer what
     * new observers receive.
     */
    fun onIdleRequested() {
        fileDownloadState.value =  FileDownloadScreenState.Idle
    }

    /**
     * Used only between saveFile and downloadFile. Failed allows a null error, but saveFile always
     * passes the caught exception.
     */
    private sealed class DownloadState {
        data class Downloading(val progress: Int) : DownloadState()
        object Finished : DownloadState()
        data class Failed(val error: Throwable? = null) : DownloadState()
    }

    /**
     * Holds the absolute path of the file being written, posted at the start of every saveFile.
     */
    val fileName = MutableLiveData<String>()

    // Writes the body to Download/file.apk in the app's own files, reporting progress in percent
    private fun ResponseBody.saveFile(): Flow<DownloadState> = flow {
        val folderName = Environment.DIRECTORY_DOWNLOADS

        // DIRECTORY_DOWNLOADS only names a subfolder inside the app's private filesDir. mkdirs
        // returns false when the folder already exists, and that result is ignored.
        val path = File(resourcesProvider.context.filesDir, folderName).apply { mkdirs() }.absolutePath

        // The fixed name means each download replaces the previous one.
        val outputFile = File(path, "file.apk")

        // Any earlier copy is removed first, so a later failure leaves no stale file at this path.
        if(outputFile.exists())
            outputFile.delete()
        fileName.postValue(outputFile.absolutePath)
        // Posted before the first state, so the screen has the name when Downloaded arrives.
        emit(DownloadState.Downloading(0))
        try {
            byteStream().use { inputStream ->
                outputFile.outputStream().use { outputStream ->
                    val fileSize = contentLength()
                    var totalBytesCopied = 0L
                    // Copies in 8 KiB chunks.
                    val bufferSize = 8 * 1024
                    val buffer = ByteArray(bufferSize)
                    var bytes = inputStream.read(buffer)
                    // read returns -1 at end of stream. A read of 0 bytes loops again without
                    // error.
                    while (bytes >= 0) {
                        outputStream.write(buffer, 0, bytes)
                        totalBytesCopied += bytes
                        bytes = inputStream.read(buffer)
                        // A body sent with no length (-1) has no percentage: it stays at 0.
                        val progress = if (fileSize > 0) (totalBytesCopied * 100 / fileSize).toInt() else 0
                        // distinctUntilChanged at the end of the chain drops repeats. With a
                        // 100,000-byte body, chunks of 8,192 bytes give 8, 16, 24 and so on. The
                        // read that returns -1 still emits 100 once, and the next equal value is
                        // suppressed.
                        emit(DownloadState.Downloading(progress))
                    }
                }
            }

            // Emitted only after both use blocks have closed their streams, so the file is
            // complete on disk.
            emit(DownloadState.Finished)
        } catch (e: Exception) {
            // Any exception from reading, writing or opening the file becomes Failed here, so it
            // does not reach requestFailed.
            emit(DownloadState.Failed(e))
        }
    }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /**
     * The request object is sent unchanged. The result always arrives on
     * verifyPassCodeResponseLiveData with statusCode set.
     */
    fun verifyPasscode(verifyPasscodeRequest: VerifyPasscodeRequest) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.verifyPasscode(verifyPasscodeRequest)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: VerifyPasscodeResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = VerifyPasscodeResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = VerifyPasscodeResponse()
                responseBody.statusCode = response.code()


                loading.value = false
                verifyPassCodeResponseLiveData.value = responseBody
            }
        }
    }

    /**
     * Same steps as the other requests. Failures keep the parsed error body, and a null success
     * body becomes an empty UpdateInfoResponse.
     */
    fun updateInfo(updateInfoRequest: UpdateInfoRequest) {
        loading.value = true
        // Launch a coroutine to execute the API call
        viewModelScope.launch(Dispatchers.IO + requestFailed) {
            // Make the API call using the service
            val response = onBoardingRepository.updateInfo(updateInfoRequest)
            withContext(Dispatchers.Main) {
                // Set the LiveData value with the response body
                var responseBody: UpdateInfoResponse?
                if (response.isSuccessful) {
                    responseBody = response.body()
                } else {
                    responseBody = UpdateInfoResponse()
                    responseBody.error = Utils.getErrorResponse(response.errorBody())
                }

                if (responseBody == null) responseBody = UpdateInfoResponse()
                responseBody.statusCode = response.code()


                loading.value = false
                updateInfoResponseLiveData.value = responseBody
            }
        }
    }
}
