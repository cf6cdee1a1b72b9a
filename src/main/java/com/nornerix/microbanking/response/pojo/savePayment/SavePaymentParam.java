/*
 * Body of the save-payment request: title, serviceInfoType and associatedId sit at the top level,
 * and the payment itself sits under "data" as SavePaymentData.
 */
package com.nornerix.microbanking.response.pojo.savePayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request to save a payment, with an optional reminder date ("yyyy-MM-ddTHH:mm:ss+hhmm").
 */
public class SavePaymentParam {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("serviceInfoType")
    @Expose
    private String serviceInfoType;
    /**
     * Boxed Long, so a payment without an associated record can pass null.
     */
    @SerializedName("associatedId")
    @Expose
    private Long associatedId;
    @SerializedName("reminderDateTime")
    @Expose
    private String reminderDateTime;
    @SerializedName("data")
    @Expose
    private SavePaymentData data;

    public SavePaymentParam(String title, String serviceInfoType, Long associatedId, String reminderDateTime, SavePaymentData data) {
        this.title = title;
        this.serviceInfoType = serviceInfoType;
        this.associatedId = associatedId;
        this.reminderDateTime = reminderDateTime;
        this.data = data;
    }

    /**
     * Saves without a reminder by passing null as reminderDateTime to the full constructor.
     */
    public SavePaymentParam(String title, String serviceInfoType, Long associatedId, SavePaymentData data) {
        this(title, serviceInfoType, associatedId, null, data);
    }
}
