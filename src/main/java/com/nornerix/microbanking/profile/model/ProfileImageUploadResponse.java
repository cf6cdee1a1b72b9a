/*
 * Gson reads the upload answer's "detail" key into detail, which stays null if the key is absent;
 * the view receives it through onProfileImageUploadSuccess.
 */
package com.nornerix.microbanking.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a profile image upload: detail is the image's path on the server.
 */
public class ProfileImageUploadResponse {

    @SerializedName("detail")
    @Expose
    private String detail;

    public String getDetail() {
        return detail;
    }
}
