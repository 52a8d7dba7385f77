/*
 * Gson fills the single nullable message from the JSON key message; it stays null when that key is
 * absent.
 */
package com.garvevio.base

import com.google.gson.annotations.SerializedName

/**
 * An error body as GenericApiResponse reads it.
 */
class BaseResponse {
    @SerializedName("message")
    var message: String? = null
}
