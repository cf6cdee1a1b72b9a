/*
 * Models the reply of a relationship lookup: Gson reads the top-level status fields, and the
 * relationship entries, each an id and a type, sit in a list under Details. Details and AnyType
 * are Parcelable. Details writes its list with writeTypedList, handing each entry to
 * AnyType.writeToParcel, and rebuilds it through AnyType.CREATOR. The outer class is not
 * Parcelable. The layout matches MunicipalityApiResponse apart from the entry field names.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RelationshipApiResponse {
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
     * Any lets Gson keep whatever JSON shape arrives here, whether a map, list, string, Double or
     * boolean, so code reading it must check the type before casting.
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
            // Mirrors writeTypedList. A null list round-trips as null rather than as an
            // empty list.
            anyType = parcel.createTypedArrayList(AnyType.CREATOR)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each entry is written with a presence marker before its fields, so null entries
            // inside the list survive the round trip.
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

    class AnyType : Parcelable {
        @SerializedName("relationId")
        @Expose
        var relationId: String? = null

        @SerializedName("relationType")
        @Expose
        var relationType: String? = null

        constructor() {}
        constructor(parcel: Parcel) : this() {
            // Read order must match the write order. Reordering one side swaps
            // relationId and relationType.
            relationId = parcel.readString()
            relationType = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(relationId)
            parcel.writeString(relationType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so Android finds the static field it needs to recreate
         * AnyType entries, as createTypedArrayList in Details does.
         */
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
