/*
 * Gson-mapped body of a life insurance response: a list of parameter entries plus a free-form
 * string map under the hashResponse key. It is Serializable, so it can be stored in a Bundle or
 * Intent.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class LifeInsuranceResponseDetails implements Serializable {
    @SerializedName("params")
    @Expose
    private List<LifeInsuranceParams> params;

    /**
     * Starts as an empty map, so it stays non-null when the JSON has no hashResponse key. params
     * has no initializer and is null in that case.
     */
    @SerializedName("hashResponse")
    @Expose
    private HashMap<String,String> hashResponse = new HashMap<>();

    public HashMap<String, String> getHashResponse() {
        return hashResponse;
    }

    public void setHashResponse(HashMap<String, String> hashResponse) {
        this.hashResponse = hashResponse;
    }

    public List<LifeInsuranceParams> getParams() {
        return params;
    }

    public void setParams(List<LifeInsuranceParams> params) {
        this.params = params;
    }
}
