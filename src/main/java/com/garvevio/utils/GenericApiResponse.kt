/*
 * Turns a Retrofit outcome into one of three results: a success with a body, an empty result, or
 * an error with a message and status code. Network failures and non-2xx responses become errors.
 * For non-2xx responses, the error body is parsed as a BaseResponse to recover the server's
 * message, falling back to "unknown error".
 */
package com.garvevio.utils

import android.util.Log

import com.google.gson.Gson
import com.garvevio.base.BaseResponse

import retrofit2.Response

sealed class GenericApiResponse<T> {
    companion object {
        private const val TAG: String = "AppDebug"
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            // Code 0 marks that no HTTP response was received.
            return ApiErrorResponse(error.message ?: "unknown error", 0)
        }

        fun <T> create(response: Response<T>): GenericApiResponse<T> {
            Log.d(TAG, "GenericApiResponse: response: $response")
            Log.d(TAG, "GenericApiResponse: raw: ${response.raw()}")
            Log.d(TAG, "GenericApiResponse: headers: ${response.headers()}")
            Log.d(TAG, "GenericApiResponse: message: ${response.message()}")
            return if (response.isSuccessful) {
                val body = response.body()
                // Empty response:
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse(response.code())
                } else {
                    if (response.code()==401){
                        ApiErrorResponse("401 Unauthorized. Token may be invalid.",response.code())
                    }else{
                        ApiSuccessResponse(
                            body = body,
                            responseCode = response.code()
                        )
                    }
                }
            } else {
                val gson = Gson()
                // This default is used if the error body can't be parsed, so a 500 with non-JSON
                // text yields ApiErrorResponse("unknown error", 500).
                var errorResponse = BaseResponse()
                errorResponse.message="unknown error"

                try {
                    errorResponse = gson.fromJson(response.errorBody()?.charStream(), BaseResponse::class.java)
                } catch (ex: Exception) {
                    Log.e(TAG, "" + ex.localizedMessage)
                }

                // A parsed body without a message still falls back to "unknown error".
                ApiErrorResponse(errorMessage = errorResponse.message ?: "unknown error", responseCode = response.code())
            }
        }
    }
}
