/*
 * Gson-serialized passcode check body made of three nullable strings: uniqueId, userKey and
 * passcode.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName

data class VerifyPasscodeRequest(
    @SerializedName("uniqueId")
    var uniqueId: String?,
    @SerializedName("userKey")
    var userKey: String?,
    @SerializedName("passcode")
    val passcode: String?
) {



}
