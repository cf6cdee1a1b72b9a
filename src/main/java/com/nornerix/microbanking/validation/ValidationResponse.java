/*
 * Gson model for a response whose "details" object is read into a ValidationDetail and exposed
 * read-only through its getter.
 */
package com.nornerix.microbanking.validation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationResponse {

    @SerializedName("details")
    @Expose
    private ValidationDetail detail;

    public ValidationDetail getDetail() {
        return detail;
    }
}
