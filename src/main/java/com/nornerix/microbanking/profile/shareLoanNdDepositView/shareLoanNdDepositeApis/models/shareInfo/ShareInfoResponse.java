/*
 * Reads the shareholding answer with Gson. Here "details" is a single object, not a list as in the
 * loan and deposit answers, and it maps onto the nested Details. Every figure in it, the share
 * count included, stays the string the server sent, and a missing key leaves its field null.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's shareholding.
 */
public class ShareInfoResponse {

    @SerializedName("details")
    @Expose
    private Details details;

    public Details getDetails() {
        return details;
    }

    /**
     * Static, because Gson cannot construct a non-static inner class that needs an enclosing
     * instance.
     */
    public static class Details {

        @SerializedName("shareHolderNumber")
        @Expose
        private String shareHolderNumber;
        @SerializedName("numberOfShares")
        @Expose
        private String numberOfShares;
        @SerializedName("shareAmount")
        @Expose
        private String shareAmount;
        @SerializedName("dividend")
        @Expose
        private String dividend;

        public String getShareHolderNumber() {
            return shareHolderNumber;
        }

        public String getNumberOfShares() {
            return numberOfShares;
        }

        public String getShareAmount() {
            return shareAmount;
        }

        public String getDividend() {
            return dividend;
        }
    }
}
