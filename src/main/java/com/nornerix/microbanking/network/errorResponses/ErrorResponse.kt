/*
 * Gson models for an error body with a top-level status, code and message, plus a nested detail
 * holding its own status and message. Every string defaults to empty and detail to an empty
 * ErrorDetail, so a key missing from the JSON leaves that default instead of null.
 */
package com.nornerix.microbanking.network.errorResponses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResponse {
    /**
     * Typed as Any? so Gson fills it with whatever JSON shape arrives, such as a map or list.
     */
    @SerializedName("details")
    @Expose
    var details: Any? = null

    @SerializedName("status")
    @Expose
    var status: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("message")
    @Expose
    var message: String = ""

    @SerializedName("detail")
    @Expose
    var detail: ErrorDetail = ErrorDetail()

    class ErrorDetail {
        @SerializedName("status")
        @Expose
        var status: String = ""

        @SerializedName("message")
        @Expose
        var message: String = ""
    }
}
