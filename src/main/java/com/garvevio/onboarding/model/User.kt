/*
 * Holds a user account record that Gson fills from JSON and writes back to JSON using the
 * SerializedName keys, and that Android can pass between components as a Parcelable. Parcel
 * transfer runs through writeToParcel on the sending side and through the Parcel constructor on
 * the receiving side, which is reached via CREATOR.createFromParcel. Both must walk the fields in
 * the same order.
 */
package com.garvevio.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson build instances directly, so properties absent from the
 * JSON keep their declared defaults: empty strings, 0 and false.
 */
class User() : Parcelable {

    @SerializedName("firstName")
    var firstName: String? = ""

    @SerializedName("lastName")
    var lastName: String? = ""

    @SerializedName("phone")
    var phone: String? = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("ebInstitute")
    var ebInstitute: String? = ""

    @SerializedName("ebId")
    var ebId: String? = ""

    @SerializedName("uniqueId")
    var uniqueId: String? = ""

    @SerializedName("createDate")
    var createDate: String? = ""

    @SerializedName("otp")
    var otp: String? = ""

    @SerializedName("ebInstituteId")
    var ebInstituteId: String? = ""

    @SerializedName("updateDate")
    var updateDate: String? = ""

    @SerializedName("imei")
    var imei: String? = ""

    @SerializedName("imeI2")
    var imei2: String? = ""

    @SerializedName("blueToothId")
    var blueToothId: String? = ""

    @SerializedName("wifiId")
    var wifiId: String? = ""

    @SerializedName("serialNo")
    var serialNo: String? = ""

    @SerializedName("registeredInstitute")
    var registeredInstitute: String? = ""

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("emailPhoneConfirmed")
    var emailPhoneConfirmed: Boolean = false

    @SerializedName("reportStolen")
    var reportStolen: Boolean = false

    @SerializedName("markStolen")
    var markStolen: Boolean = false


    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with id; adding or
     * reordering a field on one side without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        firstName = parcel.readString()
        lastName = parcel.readString()
        phone = parcel.readString()
        email = parcel.readString()
        ebInstitute = parcel.readString()
        ebId = parcel.readString()
        uniqueId = parcel.readString()
        createDate = parcel.readString()
        otp = parcel.readString()
        // A byte of 1 from writeToParcel becomes true; any nonzero byte reads as true.
        emailPhoneConfirmed = parcel.readByte() != 0.toByte()
        ebInstituteId = parcel.readString()
        updateDate = parcel.readString()
        imei = parcel.readString()
        imei2 = parcel.readString()
        blueToothId = parcel.readString()
        wifiId = parcel.readString()
        serialNo = parcel.readString()
        registeredInstitute = parcel.readString()
        // Parcel.readBoolean and writeBoolean exist from API level 29, so these two fields need
        // that level at runtime.
        reportStolen = parcel.readBoolean()
        markStolen = parcel.readBoolean()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(ebInstitute)
        parcel.writeString(ebId)
        parcel.writeString(uniqueId)
        parcel.writeString(createDate)
        parcel.writeString(otp)
        parcel.writeByte(if (emailPhoneConfirmed) 1 else 0)
        parcel.writeString(ebInstituteId)
        parcel.writeString(updateDate)
        parcel.writeString(imei)
        parcel.writeString(imei2)
        parcel.writeString(blueToothId)
        parcel.writeString(wifiId)
        parcel.writeString(serialNo)
        parcel.writeString(registeredInstitute)
        parcel.writeBoolean(reportStolen)
        parcel.writeBoolean(markStolen)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns size empty slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
