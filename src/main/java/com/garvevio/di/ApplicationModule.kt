/*
 * Dagger module that supplies Gson, NetworkService and OkHttpClientFactory; only NetworkService is
 * a singleton, so each Gson or factory request builds a new instance.
 */
package com.garvevio.di

import android.app.Application

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garvevio.network.NetworkService
import com.garvevio.network.OkHttpClientFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule {

    @Provides
    fun provideGsonBuilder(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    internal fun provideNetworkService(application: Application, httpClientFactory: OkHttpClientFactory): NetworkService {
        return NetworkService(application = application, httpClientFactory = httpClientFactory)
    }

    @Provides
    fun httpClient() = OkHttpClientFactory()
}
