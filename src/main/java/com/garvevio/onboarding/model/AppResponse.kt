/*
 * Gson-mapped response whose userData key holds a nullable list of AppResult entries.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName
import com.garvevio.commonmodel.api.response.CommonResponse

class AppResponse : CommonResponse() {
    @SerializedName("userData")
    var userData: ArrayList<AppResult>? = null
}
