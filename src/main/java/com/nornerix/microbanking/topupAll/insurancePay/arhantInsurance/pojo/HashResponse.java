/*
 * Gson fills this holder from the inquiry answer by the @SerializedName keys, and @Expose marks
 * each field for a Gson set up to honour that annotation. There are only getters, so once parsed
 * the object is read-only to callers, and any key missing from the JSON leaves its field null. The
 * nested Properties holds the policy rows, every one kept as a String, money values such as
 * premium and late fee included.
 */
package com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The inquired policy, the amount due and the session the payment refers to.
 */
public class HashResponse {
    /**
     * This is the nested object under "properties". It is null when the answer lacks it, so check
     * it before reading any policy row.
     */
    @SerializedName("properties")
    @Expose
    private Properties properties;
    /**
     * The amount is kept as the text the server sends. A caller that needs a number must parse it
     * and handle text that does not parse.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    public Properties getProperties() {
        return properties;
    }

    public String getAmount() {
        return amount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public static class Properties {
        @SerializedName("policy_no")
        @Expose
        private String policyNo;
        @SerializedName("customer_name")
        @Expose
        private String customerName;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("late_fee")
        @Expose
        private String lateFee;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("premium")
        @Expose
        private String premium;

        public String getPolicyNo() {
            return policyNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getAddress() {
            return address;
        }

        public String getLateFee() {
            return lateFee;
        }

        public String getProductName() {
            return productName;
        }

        public String getPremium() {
            return premium;
        }
    }
}
