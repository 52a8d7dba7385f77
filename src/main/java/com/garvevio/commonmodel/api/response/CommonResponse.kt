/*
 * Gson-mapped response base that adds token and error to ResponseStatus; each stays null when
 * absent from the JSON.
 */
package com.garvevio.commonmodel.api.response

import com.google.gson.annotations.SerializedName
import com.garvevio.commonmodel.Error
import com.garvevio.commonmodel.ResponseStatus

open class CommonResponse : ResponseStatus() {

    @SerializedName("token")
    var token: String? = null

    @SerializedName("error")
    var error: Error? = null
}
