/*
 * Both fields are nullable boxes, so a missing version reads as null rather than 0.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName

/**
 * The latest version of this app and the URL of its APK.
 */
class CheckUpdateResult {
    @SerializedName("version")
    var version: Int? = null

    @SerializedName("url")
    var url: String? = null
}
