/*
 * Forwards each onboarding call unchanged to networkService.api, so screens reach the backend
 * through one injected, shared object without handling the Retrofit setup. Every method suspends
 * and must be called from a coroutine. The class keeps no state between calls. Most methods return
 * a Retrofit Response, and the caller checks its status and body.
 */
package com.garvevio.onboarding.repository

import com.garvevio.network.NetworkService
import com.garvevio.onboarding.model.AppResponse
import com.garvevio.onboarding.model.CheckUpdateResponse
import com.garvevio.onboarding.model.RegisterRequest
import com.garvevio.onboarding.model.RegisterResponse
import com.garvevio.onboarding.model.UpdateInfoRequest
import com.garvevio.onboarding.model.UpdateInfoResponse
import com.garvevio.onboarding.model.VerifyOtpResponse
import com.garvevio.onboarding.model.VerifyPasscodeRequest
import com.garvevio.onboarding.model.VerifyPasscodeResponse

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
class OnBoardingRepository @Inject constructor(
    private val networkService: NetworkService
) {

     suspend fun registerTab(request: RegisterRequest): Response<RegisterResponse> =networkService.api.registerTab(request)
     suspend fun verifyOtp(code: String, androidId: String?): Response<VerifyOtpResponse> =networkService.api.verifyOtp(code, androidId)
     suspend fun resendOtp(androidId: String?): Response<VerifyOtpResponse> =networkService.api.resendOtp(androidId)
     suspend fun getDeviceInfoById(androidId: String?): Response<VerifyOtpResponse> =networkService.api.getDeviceInfoById(androidId)
     suspend fun getAppsByCode(code: String?): Response<AppResponse> =networkService.api.getAppsByCode(code)
     suspend fun checkUpdate(version: Int): Response<CheckUpdateResponse> =networkService.api.checkUpdate(version)
     /**
      * Unlike the other calls, this returns the bare ResponseBody. A failed HTTP status therefore
      * surfaces as an exception thrown by the call rather than as a Response to inspect, and the
      * caller must read and close the body.
      */
     suspend fun downloadFile(url: String): ResponseBody =networkService.api.downloadFile(url)
     suspend fun verifyPasscode(request: VerifyPasscodeRequest): Response<VerifyPasscodeResponse> =networkService.api.verifyPasscode(request)
     suspend fun updateInfo(request: UpdateInfoRequest): Response<UpdateInfoResponse> =networkService.api.updateInfo(request)
}
