/*
 * One notification as Gson reads it from the list; no field changes after parsing, since only
 * getters are offered.
 */
package com.nornerix.microbanking.notification.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice of the customer's notifications list.
 */
public class NotificationResponseDetail {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    @SerializedName("created")
    @Expose
    private String created;

    /**
     * If the key is missing from the JSON, this stays false, so such a notice counts as unseen.
     */
    @SerializedName("seen")
    @Expose
    private boolean seen;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCreated() {
        return created;
    }

    public boolean isSeen() {
        return seen;
    }
}
