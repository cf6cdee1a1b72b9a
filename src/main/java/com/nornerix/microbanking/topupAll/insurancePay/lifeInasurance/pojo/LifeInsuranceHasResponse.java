/*
 * Gson-mapped holder for the policy number, session id and amount taken from a life insurance
 * response, all kept as strings. It is Parcelable, so it can be passed between Android components.
 * The constructor and writeToParcel must handle the fields in the same order.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LifeInsuranceHasResponse implements Parcelable {
    @SerializedName("policy_no")
    @Expose
    private String policyNo;
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * Reads the three strings back in the order writeToParcel wrote them: policyNo, then
     * sessionId, then amount. Reordering either side shifts the values into the wrong fields.
     */
    protected LifeInsuranceHasResponse(Parcel in) {
        policyNo = in.readString();
        sessionId = in.readString();
        amount = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only sizes an empty array for
     * the framework.
     */
    public static final Creator<LifeInsuranceHasResponse> CREATOR = new Creator<LifeInsuranceHasResponse>() {
        @Override
        public LifeInsuranceHasResponse createFromParcel(Parcel in) {
            return new LifeInsuranceHasResponse(in);
        }

        @Override
        public LifeInsuranceHasResponse[] newArray(int size) {
            return new LifeInsuranceHasResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each string as is, so a null field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policyNo);
        dest.writeString(sessionId);
        dest.writeString(amount);
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
