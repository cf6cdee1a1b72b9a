/*
 * Models the JSON reply to a remittance detail lookup. Gson fills the outer envelope and the
 * nested Details tree by the key named in each @SerializedName. Details and its four record
 * classes also implement Parcelable, so the parsed tree can be passed between Android components.
 * Details writes its token and then each child record through writeParcelable, and each child
 * writes its own String fields. A Parcel stores no field names, so every Parcel constructor must
 * read values in exactly the order its writeToParcel wrote them.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImeRemitDetailResponse {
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
     * Because this is typed Any?, Gson stores whatever JSON value arrives under this key, such as
     * a String, a Double, a map or a list, and null when the key is absent.
     */
    @SerializedName("detail")
    @Expose
     var detail: Any? = null
    /**
     * The structured payload is null when the reply has no details key, so readers of the nested
     * records must allow for that.
     */
    @SerializedName("details")
    @Expose
     var details: Details? = null

    class Details() : Parcelable {
        @SerializedName("token")
        @Expose
         var token: String? = null
        @SerializedName("transactionDetails")
        @Expose
         var transactionDetails: TransactionDetails? = null
        @SerializedName("senderDetails")
        @Expose
         var senderDetails: SenderDetails? = null
        @SerializedName("receiverDetails")
        @Expose
         var receiverDetails: ReceiverDetails? = null
        @SerializedName("agentCommisionAndTDSDetails")
        @Expose
         var agentCommisionAndTDSDetails: AgentCommisionAndTDSDetails? = null

        /**
         * Reads in the same order as writeToParcel: token first, then the four records. Each
         * readParcelable gets that record's class loader so it can resolve the class name stored
         * ahead of the record's data. A record that was null when written comes back null.
         */
        constructor(parcel: Parcel) : this() {
            token = parcel.readString()
            transactionDetails = parcel.readParcelable(TransactionDetails::class.java.classLoader)
            senderDetails = parcel.readParcelable(SenderDetails::class.java.classLoader)
            receiverDetails = parcel.readParcelable(ReceiverDetails::class.java.classLoader)
            agentCommisionAndTDSDetails = parcel.readParcelable(AgentCommisionAndTDSDetails::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            // writeParcelable stores the record's class name before its fields, or a null marker
            // when the field is null, so a missing sub-record stays null after the round trip.
            parcel.writeParcelable(transactionDetails, flags)
            parcel.writeParcelable(senderDetails, flags)
            parcel.writeParcelable(receiverDetails, flags)
            parcel.writeParcelable(agentCommisionAndTDSDetails, flags)
        }

        /**
         * Returns 0 because only strings and nested Parcelables are written and no file
         * descriptors are included.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Because this companion is named CREATOR, Android finds it as the static CREATOR field
         * when it rebuilds a Details from a Parcel. newArray only allocates a null-filled array of
         * the requested size.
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
    /**
     * All six values, including payoutAmount and transactionDate, are kept as the raw JSON
     * strings. Nothing here parses amounts or dates, so a caller that needs numbers or dates must
     * convert them.
     */
    class TransactionDetails() : Parcelable {
        @SerializedName("controlNo")
        @Expose
         var controlNo: String? = null
        @SerializedName("transactionDate")
        @Expose
         var transactionDate: String? = null
        @SerializedName("payoutAmount")
        @Expose
         var payoutAmount: String? = null
        @SerializedName("payoutCurrency")
        @Expose
         var payoutCurrency: String? = null
        @SerializedName("paymentMethod")
        @Expose
         var paymentMethod: String? = null
        @SerializedName("sendingAgent")
        @Expose
         var sendingAgent: String? = null

        /**
         * The six readString calls match the six writeString calls below, one for one. Inserting
         * or reordering one call on only one side shifts every later field. For example, writing
         * an extra value after controlNo would make transactionDate receive that value.
         */
        constructor(parcel: Parcel) : this() {
            controlNo = parcel.readString()
            transactionDate = parcel.readString()
            payoutAmount = parcel.readString()
            payoutCurrency = parcel.readString()
            paymentMethod = parcel.readString()
            sendingAgent = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(controlNo)
            parcel.writeString(transactionDate)
            parcel.writeString(payoutAmount)
            parcel.writeString(payoutCurrency)
            parcel.writeString(paymentMethod)
            parcel.writeString(sendingAgent)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TransactionDetails> {
            override fun createFromParcel(parcel: Parcel): TransactionDetails {
                return TransactionDetails(parcel)
            }

            override fun newArray(size: Int): Array<TransactionDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Because idNo, idType and message are Any?, Gson keeps whatever JSON value arrives for them.
     */
    class SenderDetails() : Parcelable {
        @SerializedName("fullName")
        @Expose
         var fullName: String? = null
        @SerializedName("idNo")
        @Expose
         var idNo: Any? = null
        @SerializedName("idType")
        @Expose
         var idType: Any? = null
        @SerializedName("address")
        @Expose
         var address: String? = null
        @SerializedName("city")
        @Expose
         var city: String? = null
        @SerializedName("country")
        @Expose
         var country: String? = null
        @SerializedName("contactNo")
        @Expose
         var contactNo: String? = null
        @SerializedName("message")
        @Expose
         var message: Any? = null

        /**
         * Only the five String fields are parceled, in the order fullName, address, city, country,
         * contactNo. idNo, idType and message are neither written nor read, so a SenderDetails
         * rebuilt from a Parcel has them null.
         */
        constructor(parcel: Parcel) : this() {
            fullName = parcel.readString()
            address = parcel.readString()
            city = parcel.readString()
            country = parcel.readString()
            contactNo = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fullName)
            parcel.writeString(address)
            parcel.writeString(city)
            parcel.writeString(country)
            parcel.writeString(contactNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SenderDetails> {
            override fun createFromParcel(parcel: Parcel): SenderDetails {
                return SenderDetails(parcel)
            }

            override fun newArray(size: Int): Array<SenderDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same layout as SenderDetails, except that it adds gender and has no message field.
     */
    class ReceiverDetails() : Parcelable {
        @SerializedName("fullName")
        @Expose
         var fullName: String? = null
        @SerializedName("idNo")
        @Expose
         var idNo: Any? = null
        @SerializedName("idType")
        @Expose
         var idType: Any? = null
        @SerializedName("address")
        @Expose
         var address: String? = null
        @SerializedName("city")
        @Expose
         var city: String? = null
        @SerializedName("country")
        @Expose
         var country: String? = null
        @SerializedName("contactNo")
        @Expose
         var contactNo: String? = null
        @SerializedName("gender")
        @Expose
         var gender: String? = null

        /**
         * Reads six strings ending with gender, in the order writeToParcel writes them. idNo and
         * idType are skipped in both directions and are null after unparceling.
         */
        constructor(parcel: Parcel) : this() {
            fullName = parcel.readString()
            address = parcel.readString()
            city = parcel.readString()
            country = parcel.readString()
            contactNo = parcel.readString()
            gender = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fullName)
            parcel.writeString(address)
            parcel.writeString(city)
            parcel.writeString(country)
            parcel.writeString(contactNo)
            parcel.writeString(gender)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReceiverDetails> {
            override fun createFromParcel(parcel: Parcel): ReceiverDetails {
                return ReceiverDetails(parcel)
            }

            override fun newArray(size: Int): Array<ReceiverDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The three amount fields arrive as strings and are kept unparsed.
     */
    class AgentCommisionAndTDSDetails() : Parcelable {
        @SerializedName("grossCommission")
        @Expose
         var grossCommission: String? = null
        @SerializedName("netCommission")
        @Expose
         var netCommission: String? = null
        @SerializedName("tds")
        @Expose
         var tds: String? = null

        /**
         * Three reads in write order: grossCommission, netCommission, tds.
         */
        constructor(parcel: Parcel) : this() {
            grossCommission = parcel.readString()
            netCommission = parcel.readString()
            tds = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(grossCommission)
            parcel.writeString(netCommission)
            parcel.writeString(tds)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AgentCommisionAndTDSDetails> {
            override fun createFromParcel(parcel: Parcel): AgentCommisionAndTDSDetails {
                return AgentCommisionAndTDSDetails(parcel)
            }

            override fun newArray(size: Int): Array<AgentCommisionAndTDSDetails?> {
                return arrayOfNulls(size)
            }
        }
    }


}
