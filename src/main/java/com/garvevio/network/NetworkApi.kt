/*
 * Declares the backend's endpoints as suspending Retrofit calls. Each returns the HTTP Response,
 * so callers read the status and error body themselves. The exception is downloadFile, which
 * returns the raw body and so throws when the status is not a success.
 */
package com.garvevio.network

import com.garvevio.onboarding.model.AppResponse
import com.garvevio.onboarding.model.CheckUpdateResponse
import com.garvevio.onboarding.model.RegisterRequest
import com.garvevio.onboarding.model.RegisterResponse
import com.garvevio.onboarding.model.UpdateInfoRequest
import com.garvevio.onboarding.model.UpdateInfoResponse
import com.garvevio.onboarding.model.VerifyOtpResponse
import com.garvevio.onboarding.model.VerifyPasscodeRequest
import com.garvevio.onboarding.model.VerifyPasscodeResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend's calls, relative to Url.HOST. A null query value is left out of the request.
 */
interface NetworkApi {
    @POST("api/device/register")
    suspend fun registerTab(@Body request: RegisterRequest): Response<RegisterResponse>

    /**
     * Every device call names the device by the uniqueId query parameter. verifyOtp sends its code
     * as a query parameter rather than as a body.
     */
    @POST("api/device/verifyOtp")
    suspend fun verifyOtp(@Query("code") code: String?, @Query("uniqueId") androidId: String?): Response<VerifyOtpResponse>

    @POST("api/device/resendOtp")
    suspend fun resendOtp(@Query("uniqueId") androidId: String?): Response<VerifyOtpResponse>

    @GET("api/device/info")
    suspend fun getDeviceInfoById(@Query("uniqueId") androidId: String?): Response<VerifyOtpResponse>

    @GET("api/apps")
    suspend fun getAppsByCode(@Query("code") code: String?): Response<AppResponse>

    @GET("api/checkUpdate")
    suspend fun checkUpdate(@Query("version") version: Int): Response<CheckUpdateResponse>

    /**
     * Streaming leaves the body unread rather than buffered, so the caller must read it and close
     * it. An absolute url here replaces the base URL.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    @POST("api/device/verifyPasscode")
    suspend fun verifyPasscode(@Body request: VerifyPasscodeRequest): Response<VerifyPasscodeResponse>

    @POST("api/device/updateInfo")
    suspend fun updateInfo(@Body request: UpdateInfoRequest): Response<UpdateInfoResponse>
}
