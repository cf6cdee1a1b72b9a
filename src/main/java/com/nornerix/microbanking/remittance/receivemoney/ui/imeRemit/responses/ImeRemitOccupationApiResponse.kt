/*
 * Models the JSON reply that lists occupations. The envelope holds code, status, message, a
 * loosely typed detail and a Details object, whose anyType array becomes a list of id and name
 * pairs. Details and AnyType implement Parcelable so the list can be passed between Android
 * components, and Details hands each element to AnyType's CREATOR for writing and rebuilding.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImeRemitOccupationApiResponse {
    @SerializedName("code")
    @Expose
     var code: String? = null
    @SerializedName("status")
    @Expose
     var status: String? = null
    @SerializedName("message")
    @Expose
     var message: String? = null
    /**
     * Because this is Any?, Gson keeps whatever JSON value appears under detail, whether a String,
     * a Double, a map or a list.
     */
    @SerializedName("detail")
    @Expose
     var detail: Any? = null
    @SerializedName("details")
    @Expose
     var details: Details? = null

    class Details() : Parcelable {
        @SerializedName("anyType")
        @Expose
         var anyType: List<AnyType>? = null

        constructor(parcel: Parcel) : this() {
            // Passing AnyType hands over its companion, which is the CREATOR. createTypedArrayList
            // returns null when writeTypedList was given null and an empty list for an empty one,
            // so null and empty stay distinct after the round trip.
            anyType = parcel.createTypedArrayList(AnyType)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(anyType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Details> {
            override fun createFromParcel(parcel: Parcel): Details {
                return Details(parcel)
            }

            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }
    }

    class AnyType() : Parcelable {
        @SerializedName("occupationId")
        @Expose
         var occupationId: String? = null
        @SerializedName("occupation")
        @Expose
         var occupation: String? = null

        /**
         * Reads occupationId and then occupation, the same order writeToParcel uses. Swapping
         * either side would swap the id and the name.
         */
        constructor(parcel: Parcel) : this() {
            occupationId = parcel.readString()
            occupation = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(occupationId)
            parcel.writeString(occupation)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AnyType> {
            override fun createFromParcel(parcel: Parcel): AnyType {
                return AnyType(parcel)
            }

            override fun newArray(size: Int): Array<AnyType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
