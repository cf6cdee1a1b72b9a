/*
 * Holds the parsed reply of a municipality lookup. Gson fills the top-level fields from JSON, and
 * the municipality entries sit in a list inside Details. Details and AnyType implement Parcelable
 * so that list can be put into a Bundle. Details writes the list with writeTypedList, which calls
 * each AnyType.writeToParcel in turn, and reads it back through AnyType.CREATOR. The outer
 * response class is not Parcelable, so only Details or single entries can travel between screens
 * this way.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MunicipalityApiResponse {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("details")
    @Expose
    var details: Details? = null

    /**
     * Typed as Any, so Gson picks the runtime shape from the JSON: an object becomes a map, an
     * array becomes a list, and a number becomes a Double. Readers must check the type before
     * casting.
     */
    @SerializedName("detail")
    @Expose
    var detail: Any? = null


    class Details : Parcelable {
        @SerializedName("anyType")
        @Expose
        var anyType: List<AnyType>? = null

        constructor() {}
        constructor(parcel: Parcel) : this() {
            // Reads back what writeToParcel wrote. A null list is written as a -1 count and
            // comes back as null, not as an empty list.
            anyType = parcel.createTypedArrayList(AnyType.CREATOR)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(anyType)
        }

        override fun describeContents(): Int {
            // Zero means the parcel carries no file descriptors.
            return 0
        }

        /**
         * Naming the companion CREATOR gives Details the static CREATOR field that Android looks
         * up when it rebuilds a Details from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<Details> {
            override fun createFromParcel(parcel: Parcel): Details {
                return Details(parcel)
            }

            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }
    }

    class AnyType : Parcelable {
        @SerializedName("municipalityId")
        @Expose
        var municipalityId: String? = null

        @SerializedName("municipalityName")
        @Expose
        var municipalityName: String? = null

        constructor() {}
        constructor(parcel: Parcel) : this() {
            // Fields must be read in the same order they are written. Swapping either
            // pair silently exchanges id and name.
            municipalityId = parcel.readString()
            municipalityName = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(municipalityId)
            parcel.writeString(municipalityName)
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
