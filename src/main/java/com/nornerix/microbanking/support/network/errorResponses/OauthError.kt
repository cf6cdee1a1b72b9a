/*
 * Gson maps the "error" and "error_description" fields of an OAuth error body onto this object's
 * properties.
 */
package com.nornerix.microbanking.support.network.errorResponses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OauthError{
    @SerializedName("error")
    @Expose
    var error: String = ""

    @SerializedName("error_description")
    @Expose
    var errorDescription:String =""

}
