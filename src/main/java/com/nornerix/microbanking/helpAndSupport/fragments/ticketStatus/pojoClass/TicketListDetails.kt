/*
 * Models one help-and-support ticket, mapped from JSON by Gson through the @SerializedName keys,
 * and lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back strictly in
 * sequence; CREATOR links them for the framework.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TicketListDetails(

    @Expose

    @SerializedName("id")

    var id: String?,

    @Expose

    @SerializedName("supportType")

    val supportType: SupportType?,

    @Expose

    @SerializedName("userId")

    var userId: Int,

    @Expose

    @SerializedName("title")

    var title: String,

    @Expose

    @SerializedName("description")

    var description: String,

    @Expose

    @SerializedName("supportStatusType")

    var supportStatusType: String,

    @Expose

    @SerializedName("assignedAdminId")

    var assignedAdminId: String?,

    @Expose

    @SerializedName("screenshots")

    var screenshots: ArrayList<String>?,

    @Expose

    @SerializedName("comments")

    var comments: ArrayList<Comments>?,

    @Expose

    @SerializedName("ticketCreation")

    var ticketCreation: String?,

    @Expose

    @SerializedName("transactional")

    var transactional: Boolean

) : Parcelable {
    /**
     * Reads each field in the exact order writeToParcel writes it, so adding, removing or
     * reordering a field in one place without the other shifts every later read. Prefixing with an
     * empty string turns the nullable readString result into the non-null String that title,
     * description and supportStatusType require.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(SupportType::class.java.classLoader),
        parcel.readInt(),
        "" + parcel.readString(),
        "" + parcel.readString(),
        "" + parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(Comments.CREATOR),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(supportType, flags)
        parcel.writeInt(userId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(supportStatusType)
        parcel.writeString(assignedAdminId)
        parcel.writeStringList(screenshots)
        parcel.writeTypedList(comments)
        parcel.writeString(ticketCreation)
        // The Boolean is stored as a single byte, 1 for true and 0 for false, and the constructor
        // treats any non-zero byte as true.
        parcel.writeByte(if (transactional) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketListDetails> {
        override fun createFromParcel(parcel: Parcel): TicketListDetails {
            return TicketListDetails(parcel)
        }

        override fun newArray(size: Int): Array<TicketListDetails?> {
            return arrayOfNulls(size)
        }
    }

}
