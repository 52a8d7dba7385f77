/*
 * Gson-mapped response whose userData key carries a nullable User record.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName
import com.garvevio.commonmodel.api.response.CommonResponse

class VerifyOtpResponse : CommonResponse() {
    @SerializedName("userData")
    var userData: User? = null
}
