/*
 * Gson-mapped response carrying the registered User, nullable, under the userData key.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName
import com.garvevio.commonmodel.api.response.CommonResponse

class RegisterResponse : CommonResponse() {
    @SerializedName("userData")
    var userData: User? = null
}
