/*
 * Carries the institute code and id that Gson fills from the instCode and instituteId JSON keys,
 * and is Parcelable so it can be passed in an Intent or Bundle.
 */
package com.garvevio.onboarding.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VerifyPasscodeResult() : Parcelable {
    @SerializedName("instCode")
    var instCode: String? = ""

    @SerializedName("instituteId")
    var instituteId: String? = ""

    /**
     * Reads the fields in the order writeToParcel writes them. If a null was written, the field
     * stays null rather than taking the empty default.
     */
    constructor(parcel: Parcel) : this() {
        instCode = parcel.readString()
        instituteId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instCode)
        parcel.writeString(instituteId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyPasscodeResult> {
        override fun createFromParcel(parcel: Parcel): VerifyPasscodeResult {
            return VerifyPasscodeResult(parcel)
        }

        override fun newArray(size: Int): Array<VerifyPasscodeResult?> {
            return arrayOfNulls(size)
        }
    }
}
