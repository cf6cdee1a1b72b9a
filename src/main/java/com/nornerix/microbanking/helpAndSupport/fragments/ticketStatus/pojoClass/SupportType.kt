/*
 * Parcelable Gson model of a ticket's support type, an int id plus the name shown by both ticket
 * adapters.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportType(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("supportTypeName")
    var supportTypeName: String
) : Parcelable {
    /**
     * Reads the int before the string, matching writeToParcel; toString turns a null string read
     * back into the text "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString()
    ) {
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(id)
        parcel.writeString(supportTypeName)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportType> {
        override fun createFromParcel(parcel: Parcel): SupportType {
            return SupportType(parcel)
        }

        override fun newArray(size: Int): Array<SupportType?> {
            return arrayOfNulls(size)
        }
    }
}
