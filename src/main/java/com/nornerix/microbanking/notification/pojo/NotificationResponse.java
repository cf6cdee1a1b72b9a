/*
 * Gson fills details from the "details" array of the notifications answer; when the key is absent,
 * the list stays null.
 */
package com.nornerix.microbanking.notification.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's list of the customer's notifications, newest first.
 */
public class NotificationResponse {

    @SerializedName("details")
    @Expose
    private List<NotificationResponseDetail> details;

    public List<NotificationResponseDetail> getDetails() {
        return details;
    }
}
