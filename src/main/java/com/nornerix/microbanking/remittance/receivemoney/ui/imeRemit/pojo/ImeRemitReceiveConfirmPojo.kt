/*
 * Models one JSON payload as a tree of Gson-mapped Kotlin properties. The top level holds plain
 * strings plus four nested groups: credentials, bank, transaction and beneficiary data. Each
 * @SerializedName gives the JSON key, and @Expose keeps the field when Gson is built to exclude
 * unannotated fields. Credentials and bank details exist from construction, but transaction and
 * beneficiary details start null. A caller must assign those two before setting their fields.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has an initializer, so Kotlin gives this class a no-arg constructor. Gson calls
 * it when parsing, so keys missing from the JSON keep the defaults below.
 */
class ImeRemitReceiveConfirmPojo : Serializable {
    @SerializedName("methodVersion")
    @Expose
    var methodVersion = ""

    @SerializedName("partnerBranchId")
    @Expose
    var partnerBranchId = ""

    /**
     * Created eagerly, so callers can set credentials.agentCode straight away. A fresh instance
     * serializes this as an object of four empty strings rather than omitting it.
     */
    @SerializedName("credentials")
    @Expose
    var credentials = Credentials()

    @SerializedName("bankDetails")
    @Expose
    var bankDetails = BankDetails()

    /**
     * Null until assigned, and Gson skips null fields by default, so no transactionDetails key is
     * written while it is unset.
     */
    @SerializedName("transactionDetails")
    @Expose
    var transactionDetails: TransactionDetails? = null

    /**
     * The JSON key keeps this exact spelling. Renaming the property alone leaves the wire name
     * unchanged, while editing the annotation changes it.
     */
    @SerializedName("beneficaryDetails")
    @Expose
    var beneficaryDetails: BeneficaryDetails? = null

    @SerializedName("senderName")
    @Expose
    var senderName: String? = null

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

    @SerializedName("mPin")
    @Expose
    var mPin: String? = null

    @SerializedName("purposeOfRemittance")
    @Expose
    var purposeOfRemittance: String? = null

    /**
     * All four fields default to empty strings, so an unset field is still written as "" instead
     * of being left out.
     */
    class BankDetails {
        @SerializedName("bankId")
        @Expose
        var bankId = ""

        @SerializedName("bankBranchName")
        @Expose
        var bankBranchName = ""

        @SerializedName("paymentType")
        @Expose
        var paymentType = ""

        @SerializedName("paymentNumber")
        @Expose
        var paymentNumber = ""
    }

    class Credentials {
        @SerializedName("agentCode")
        @Expose
        var agentCode = ""

        @SerializedName("username")
        @Expose
        var username = ""

        @SerializedName("password")
        @Expose
        var password = ""

        @SerializedName("sessionId")
        @Expose
        var sessionId = ""
    }

    /**
     * Two defaults are mixed here. Non-null fields start as "" and are always written, while
     * nullable ones such as dateOfBirth, contactNo, address, idType and idNo start null and are
     * dropped under Gson defaults. For example, a new instance with only email set yields
     * beneficiaryCardNo "" and the email, but no idNo key.
     */
    class BeneficaryDetails {
        @SerializedName("beneficiaryCardNo")
        @Expose
        var beneficiaryCardNo = ""

        @SerializedName("email")
        @Expose
        var email = ""

        /**
         * Dates are plain strings, and nothing here checks or converts their format, so the caller
         * sets whatever layout the JSON needs.
         */
        @SerializedName("idIssuedDate")
        @Expose
        var idIssuedDate: String = ""

        @SerializedName("idExpiryDate")
        @Expose
        var idExpiryDate: String = ""

        @SerializedName("dateOfBirth")
        @Expose
        var dateOfBirth: String? = null

        @SerializedName("birthCountryCode")
        @Expose
        var birthCountryCode: String = ""

        @SerializedName("birthCountryName")
        @Expose
        var birthCountryName: String = ""

        @SerializedName("gender")
        @Expose
        var gender: String = ""

        @SerializedName("country")
        @Expose
        var country: String = ""

        @SerializedName("countryCode")
        @Expose
        var countryCode: String = ""

        @SerializedName("state")
        @Expose
        var state: String = ""

        @SerializedName("stateCode")
        @Expose
        var stateCode: String = ""

        @SerializedName("districtCode")
        @Expose
        var districtCode: String = ""

        @SerializedName("municipalityCode")
        @Expose
        var municipalityCode: String = ""

        @SerializedName("wardNo")
        @Expose
        var wardNo: String = ""

        @SerializedName("city")
        @Expose
        var city: String = ""

        @SerializedName("contactNo")
        @Expose
        var contactNo: String? = null

        @SerializedName("alternateMobileNo")
        @Expose
        var alternateMobileNo: String = ""

        @SerializedName("address")
        @Expose
        var address: String? = null

        @SerializedName("idType")
        @Expose
        var idType: String? = null

        @SerializedName("guardianIdType")
        @Expose
        var guardianIdType: String = ""

        @SerializedName("idNo")
        @Expose
        var idNo: String? = null

        @SerializedName("guardianIdNo")
        @Expose
        var guardianIdNo: String = ""

        @SerializedName("idIssuedPlace")
        @Expose
        var idIssuedPlace: String? = null

        @SerializedName("relativeName")
        @Expose
        var relativeName: String? = null

        @SerializedName("relationType")
        @Expose
        var relationType: String? = null

        @SerializedName("placeOfBirth")
        @Expose
        var placeOfBirth: String? = null

        @SerializedName("occupation")
        @Expose
        var occupation: String? = null

        @SerializedName("relationWithSender")
        @Expose
        var relationWithSender: String? = null
    }

    /**
     * Only otp starts as an empty string and the other four start null. A new instance therefore
     * serializes to just {"otp":""} under Gson's default settings.
     */
    class TransactionDetails {
        @SerializedName("controlNo")
        @Expose
        var controlNo: String? = null

        /**
         * The amount travels as a string, so this class does no numeric parsing or rounding.
         */
        @SerializedName("payoutAmount")
        @Expose
        var payoutAmount: String? = null

        @SerializedName("payoutCurrency")
        @Expose
        var payoutCurrency: String? = null

        @SerializedName("token")
        @Expose
        var token: String? = null

        @SerializedName("otp")
        @Expose
        var otp: String = ""
    }
}
