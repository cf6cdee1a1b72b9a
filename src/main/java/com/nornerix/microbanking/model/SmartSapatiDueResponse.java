/*
 * Holds a loan-due reply as Gson parses it, with the amounts nested under "details".
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What is due on a loan account: principal, interest and fine.
 */
public class SmartSapatiDueResponse {

    @SerializedName("details")
    @Expose
    private Details details;

    public Details getDetails() {
        return details;
    }

    /**
     * Principal, interest and fine are kept as the strings the server sends; nothing here parses
     * or sums them, and a missing key leaves the field null.
     */
    public static class Details {
        @SerializedName("principal")
        @Expose
        private String principal;
        @SerializedName("interest")
        @Expose
        private String interest;
        @SerializedName("fine")
        @Expose
        private String fine;

        public String getPrincipal() {
            return principal;
        }

        public String getInterest() {
            return interest;
        }

        public String getFine() {
            return fine;
        }
    }
}
