/*
 * Carries one service's id, name, label, icon and identifier. Gson fills it from JSON, and as a
 * Parcelable it can travel in an Intent or Bundle.
 */
package com.nornerix.microbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payable service of a category: the screen that pays it is chosen by uniqueIdentifier.
 */
public class ServiceDetail implements Parcelable {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("labelName")
    @Expose
    public String labelName;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("uniqueIdentifier")
    @Expose
    private String uniqueIdentifier;

    public ServiceDetail() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    protected ServiceDetail(Parcel in) {
        // readValue pairs with writeValue, so a null id survives the round trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        service = in.readString();
        labelName = in.readString();
        icon = in.readString();
        uniqueIdentifier = in.readString();
    }

    public Long getId() {
        return id;
    }

    public String getService() {
        return service;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getIcon() {
        return icon;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(service);
        dest.writeString(labelName);
        dest.writeString(icon);
        dest.writeString(uniqueIdentifier);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a parcel.
     */
    public static final Creator<ServiceDetail> CREATOR = new Creator<ServiceDetail>() {
        @Override
        public ServiceDetail createFromParcel(Parcel in) {
            return new ServiceDetail(in);
        }

        @Override
        public ServiceDetail[] newArray(int size) {
            return new ServiceDetail[size];
        }
    };
}
