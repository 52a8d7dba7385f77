/*
 * Gson fills message from the server's error JSON; it is null when the key is absent.
 */
package com.garvevio.commonmodel

import com.google.gson.annotations.SerializedName

/**
 * The server's error, as the screens show it.
 */
class Error {
    @SerializedName("message")
    var message: String? = null
}
