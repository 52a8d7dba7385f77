/*
 * Device identifier body for Gson with nullable fields.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ in case from the property names: imei2 maps to imeI2 and bluetoothId maps
 * to blueToothId.
 */
class UpdateInfoRequest(
    @SerializedName("imei")
    var imei: String?,
    @SerializedName("imeI2")
    var imei2: String?,
    @SerializedName("blueToothId")
    val bluetoothId: String?,
    @SerializedName("wifiId")
    var wifiId: String?,
    @SerializedName("serialNo")
    var serialNo: String?,
    @SerializedName("uniqueId")
    val uniqueId: String?
    ) {

}
