/*
 * Makes OkHttp clients that copy NetworkUtils' auth params onto each outgoing request.
 */
package com.garvevio.network

import okhttp3.OkHttpClient

class OkHttpClientFactory {
    /**
     * Each request carries the auth params that NetworkUtils keeps as headers.
     */
    fun create(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The map is read per request, so params added after the client is built still go out.
            // header() replaces any header with the same name.
            NetworkUtils.authParams.forEach { (key, value) -> request.header(key, value) }
            chain.proceed(request.build())
        }
        .build()
}
