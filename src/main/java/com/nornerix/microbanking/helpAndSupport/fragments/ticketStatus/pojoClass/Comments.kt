/*
 * Parcelable Gson model of one reply on a ticket, which TicketStatusDetailsAdapter shows in its
 * reply rows.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Comments(
    @Expose
    @SerializedName("id")
    var id: String?,
    @Expose
    @SerializedName("comments")
    var comments: String?,
    @Expose
    @SerializedName("userName")
    var userName: String?,
    @Expose
    @SerializedName("commentedDate")
    var commentedDate: String?,
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; changing either order would
     * mix up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(comments)
        parcel.writeString(userName)
        parcel.writeString(commentedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Comments from a Parcel through this creator; newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Comments> {
        override fun createFromParcel(parcel: Parcel): Comments {
            return Comments(parcel)
        }

        override fun newArray(size: Int): Array<Comments?> {
            return arrayOfNulls(size)
        }
    }
}
