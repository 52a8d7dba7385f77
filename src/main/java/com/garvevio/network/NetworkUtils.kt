/*
 * Shares auth headers across threads in a concurrent map; putting an existing key replaces its
 * value.
 */
package com.garvevio.network

import java.util.concurrent.ConcurrentHashMap

object NetworkUtils {
    /**
     * Sent as headers on every request.
     */
    val authParams = ConcurrentHashMap<String, String>()

    fun putAuthParam(key: String, value: String) {
        authParams[key] = value
    }
}
