/*
 * Gson-mapped response extending CommonResponse, reading one nullable CheckUpdateResult from the
 * userData key.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName
import com.garvevio.commonmodel.api.response.CommonResponse

class CheckUpdateResponse: CommonResponse() {
    @SerializedName("userData")
    var userData: CheckUpdateResult? = null
}
