/*
 * Gson reads both lists as plain strings in the server's order, and a missing key leaves its list
 * null rather than empty. The setters let the lists be replaced after parsing, and nothing here
 * copies them, so callers share the same list objects.
 */
package com.nornerix.microbanking.becomeMerchant.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The two dropdown lists of the merchant form: what the merchant requests and the business types.
 */
public class MerchantRegistrationDetailList {

    @SerializedName("requestForList")
    @Expose
    private List<String> requestForList;
    @SerializedName("businessTypeList")
    @Expose
    private List<String> businessTypeList;

    public List<String> getRequestForList() {
        return requestForList;
    }

    public void setRequestForList(List<String> requestForList) {
        this.requestForList = requestForList;
    }

    public List<String> getBusinessTypeList() {
        return businessTypeList;
    }

    public void setBusinessTypeList(List<String> businessTypeList) {
        this.businessTypeList = businessTypeList;
    }
}
