/*
 * Gson-mapped response extending CommonResponse, with a nullable VerifyPasscodeResult under the
 * userData key.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName
import com.garvevio.commonmodel.api.response.CommonResponse

class VerifyPasscodeResponse : CommonResponse() {
    @SerializedName("userData")
    var userData: VerifyPasscodeResult? = null
}
