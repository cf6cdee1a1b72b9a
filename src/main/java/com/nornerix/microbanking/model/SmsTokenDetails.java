/*
 * Holds the client value that Gson reads from JSON and greenDAO stores in SMS_TOKEN_DETAILS, keyed
 * by an autoincrement id.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The client code for SMS banking requests.
 */
@Entity
public class SmsTokenDetails {

    @Id(autoincrement = true)
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("client")
    @Expose
    private String client;

    public SmsTokenDetails() {
    }

    /**
     * SmsTokenDetailsDao.readEntity calls this constructor with the id and client columns in that
     * order.
     */
    public SmsTokenDetails(Long id, String client) {
        this.id = id;
        this.client = client;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

}
