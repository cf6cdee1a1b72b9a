/*
 * Gson model for an error body with an error code and its description, both empty when absent.
 */
package com.nornerix.microbanking.network.errorResponses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccessTokenExpireError {
    @SerializedName("error")
    @Expose
    var error: String = ""

    @SerializedName("error_description")
    @Expose
    var errorDescription: String = ""
}
