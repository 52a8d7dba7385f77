/*
 * Hilt-enabled application that stores itself in instance, which stays null until onCreate runs.
 */
package com.garvevio.base

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        var instance: MyApplication? = null
    }
}
