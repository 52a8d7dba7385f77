/*
 * Turns NetworkApi into a working client: Retrofit runs over the factory's OkHttp client, so every
 * call carries the auth headers, and Gson converts the bodies. Tests build a new service after
 * moving Url.HOST.
 */
package com.garvevio.network

import android.app.Application

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit api on Url.HOST as it is when the service is made.
 */
class NetworkService(application: Application, httpClientFactory: OkHttpClientFactory) {
    val api: NetworkApi = Retrofit.Builder()
        .baseUrl(Url.HOST)
        .client(httpClientFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(NetworkApi::class.java)
}
