/*
 * Holds one support category read from JSON through Gson and passed between Android components as
 * a Parcelable. The parcel constructor and writeToParcel must use the same field order: a presence
 * byte and an int for id, then name, description and image URL. CREATOR is the hook the platform
 * calls to rebuild instances or arrays of them from a parcel.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportType implements Parcelable
{

    @SerializedName("supportDescription")
    @Expose
    private String supportDescription;
    @SerializedName("supportTypeName")
    @Expose
    private String supportTypeName;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("supportImageURL")
    @Expose
    private String supportImageURL;

    protected SupportType(Parcel in) {
        // A zero byte marks a null id and any other byte means an int follows, so an Integer null
        // survives the round trip instead of becoming 0.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // The strings are read in exactly the order writeToParcel writes them; swapping any pair
        // would silently move values into the wrong fields.
        supportTypeName = in.readString();
        supportDescription = in.readString();
        supportImageURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing is safe here only because the null case was handled in the branch above.
            dest.writeInt(id);
        }
        dest.writeString(supportTypeName);
        dest.writeString(supportDescription);
        dest.writeString(supportImageURL);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<SupportType> CREATOR = new Parcelable.Creator<SupportType>() {
        @Override
        public SupportType createFromParcel(Parcel in) {
            return new SupportType(in);
        }

        @Override
        public SupportType[] newArray(int size) {
            return new SupportType[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSupportTypeName() {
        return supportTypeName;
    }

    public void setSupportTypeName(String supportTypeName) {
        this.supportTypeName = supportTypeName;
    }

    public String getSupportDescription() {
        return supportDescription;
    }

    public void setSupportDescription(String supportDescription) {
        this.supportDescription = supportDescription;
    }

    public String getSupportImageURL() {
        return supportImageURL;
    }

    public void setSupportImageURL(String supportImageURL) {
        this.supportImageURL = supportImageURL;
    }

}
