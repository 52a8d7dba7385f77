/*
 * Stores a User as Gson JSON, a device-info flag and a uuid in one private SharedPreferences file,
 * and each property reads or writes that file on every access.
 */
package com.garvevio.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.garvevio.base.MyApplication
import com.garvevio.network.NetworkUtils
import com.garvevio.onboarding.model.User

/**
 * This is a object class holds the methods to interact with app preferences objects
 */
object Pref {
    /**
     * Built on first use of Pref, so MyApplication.instance must already be set or this throws.
     */
    private val prefs: SharedPreferences = MyApplication.instance!!.applicationContext.getSharedPreferences("garveVioPref", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Setting null stores the JSON text "null", which reads back as null, and a missing key also
     * reads back as null.
     */
    var user: User?
        get() = gson.fromJson(prefs.getString(PrefConstant.USER_OBJECT, null), User::class.java)
        set(user) = prefs.edit().putString(PrefConstant.USER_OBJECT, gson.toJson(user)).apply()

    var isDeviceInfoUpdatedToServer: Boolean
        get() = prefs.getBoolean(PrefConstant.IS_DEVICE_INFO_UPDATED, false)
        set(isDeviceInfoUpdated) = prefs.edit().putBoolean(PrefConstant.IS_DEVICE_INFO_UPDATED, isDeviceInfoUpdated).apply()

    var uuid: String?
        get() = prefs.getString(PrefConstant.UUID, "")
        set(uuid) {
            prefs.edit().putString(PrefConstant.UUID, uuid).apply()
            // Also forwards the uuid to NetworkUtils as "x-uuid", substituting an empty string for
            // null.
            NetworkUtils.putAuthParam("x-uuid", uuid ?: "")
        }

    object PrefConstant {
        const val USER_OBJECT = "user_object"
        const val IS_DEVICE_INFO_UPDATED = "is_device_info_updated"
        const val UUID = "uuid"
        const val ACCESS_TOKEN = "access_token"
    }
}
