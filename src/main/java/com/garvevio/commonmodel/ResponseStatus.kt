/*
 * Open so that response types can extend it; statusCode stays 0 until something sets it.
 */
package com.garvevio.commonmodel

import com.google.gson.annotations.SerializedName

/**
 * The HTTP status of the call that gave this response; the view model sets it.
 */
open class ResponseStatus {
    @SerializedName("statusCode")
    var statusCode: Int = 0
}
