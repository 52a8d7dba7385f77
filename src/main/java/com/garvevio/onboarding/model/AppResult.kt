/*
 * Gson fills appName and url. progress has no annotation, so Gson maps it to a key named progress,
 * and it stays 0 when that key is absent.
 */
package com.garvevio.onboarding.model

import com.google.gson.annotations.SerializedName

/**
 * One app of an institute code; progress is the row's download progress in percent.
 */
class AppResult {
    @SerializedName("appName")
    var appName: String? = null

    @SerializedName("url")
    var url: String? = null

    var progress: Int = 0
}
