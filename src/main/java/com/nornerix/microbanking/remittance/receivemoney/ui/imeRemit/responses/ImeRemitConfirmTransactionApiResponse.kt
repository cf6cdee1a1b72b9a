/*
 * Holds the decoded answer of the confirm-pay call: Gson fills the mutable properties by their
 * serialized keys, and the nested Details class carries the transaction's result.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson target for the IME Remit confirm-pay call. "details" carries the result shown in the
 * success view and "detail" is left untyped. JSON keys that are missing leave their fields null.
 */
class ImeRemitConfirmTransactionApiResponse {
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
     * Typed Any?, so Gson picks the shape at run time: a JSON object becomes a map, an array a
     * list, and a number a Double.
     */
    @SerializedName("detail")
    @Expose
    var detail: Any? = null

    @SerializedName("details")
    @Expose
    var details: Details? = null

    class Details {
        @SerializedName("transactionId")
        @Expose
        var transactionId: String? = null

        /**
         * Kept as text exactly as it arrives; no number parsing happens here.
         */
        @SerializedName("payoutAmount")
        @Expose
        var payoutAmount: String? = null

        @SerializedName("message")
        @Expose
        var message: String? = null
    }
}
