/*
 * Holds an eligibility reply as Gson parses it, with the verdict and its figures nested under
 * "details". Both classes are Serializable, so the whole reply can be passed in a Bundle.
 */
package com.nornerix.microbanking.model.smartSapati;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether the customer may take a Smart Sapati loan: the limit and rate, or the reason not.
 */
public class SapatiEligibilityResponse implements Serializable {

    @SerializedName("details")
    @Expose
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        /**
         * loanLimit and interestRate are boxed Doubles and stay null when their keys are missing.
         */
        @SerializedName("loanLimit")
        @Expose
        private Double loanLimit;
        @SerializedName("interestRate")
        @Expose
        private Double interestRate;
        /**
         * Filled from the JSON key "eligible". It is null when that key is missing, so unboxing
         * getElegible() straight into a boolean would throw.
         */
        @SerializedName("eligible")
        @Expose
        private Boolean elegible;
        @SerializedName("err")
        @Expose
        private String err;

        public Double getLoanLimit() {
            return loanLimit;
        }

        public Double getInterestRate() {
            return interestRate;
        }

        public Boolean getElegible() {
            return elegible;
        }

        public String getErr() {
            return err;
        }
    }
}
