/*
 * Registration body for Gson, with every field nullable so that missing values can be passed as
 * null.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName

/**
 * The imei1 property is written under the JSON key imei, so renaming the property leaves the wire
 * format unchanged; only firstName is a var.
 */
data class RegisterRequest(
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone:String?,
    @SerializedName("uniqueId")
    val uniqueId: String?,
    @SerializedName("imei")
    val imei1: String?,
    @SerializedName("imei2")
    val imei2: String?,
    @SerializedName("wifiId")
    val wifiId: String?,
    @SerializedName("serialNo")
    val serialNo: String?,
    ) {

}
