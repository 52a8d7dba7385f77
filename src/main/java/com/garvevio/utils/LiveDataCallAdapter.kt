/*
 * Lets Retrofit return a LiveData of GenericApiResponse instead of a Call. The call is enqueued
 * the first time the LiveData gains an active observer. Its single outcome, a response or a
 * failure, is converted by GenericApiResponse.create and posted as the value.
 */
package com.garvevio.utils

import androidx.lifecycle.LiveData

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<GenericApiResponse<R>>> {
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<GenericApiResponse<R>> {
        return object : LiveData<GenericApiResponse<R>>() {
            private val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // Flips only once, so observers leaving and returning never send the request
                // twice.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            val apiResponse: GenericApiResponse<R> = GenericApiResponse.create(response)
                            // postValue works from whichever thread runs the callback.
                            postValue(apiResponse)
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(GenericApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
