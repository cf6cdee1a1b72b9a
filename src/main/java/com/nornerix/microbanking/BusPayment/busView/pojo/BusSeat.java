/*
 * One seat-grid cell parsed by Gson and passed between screens as a Parcelable. Only isSelected
 * can change after creation, through setIsSelected, and it is written into the Parcel, so a picked
 * seat stays picked on the next screen.
 */
package com.nornerix.microbanking.BusPayment.busView.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cell of a bus's seat grid: its name ("na" for a gap), whether it is booked ("yes"/"no"),
 * whether it can be booked, and whether the customer has picked it.
 */
public class BusSeat implements Parcelable {

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("bookingStatus")
    @Expose
    private String bookingStatus;

    /**
     * Boxed Boolean so that a missing or null JSON value stays null instead of turning into false.
     */
    @SerializedName("canBeBooked")
    @Expose
    private Boolean canBeBooked;

    /**
     * A primitive, so it reads false when the JSON has no isSelected key.
     */
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected;

    public String getDisplayName() {
        return displayName;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public Boolean getCanBeBooked() {
        return canBeBooked;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Reads in writeToParcel's order. writeValue and readValue keep a null canBeBooked null, and
     * isSelected travels as one byte, 1 for true and 0 for false.
     */
    protected BusSeat(Parcel in) {
        displayName = in.readString();
        bookingStatus = in.readString();
        canBeBooked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(bookingStatus);
        dest.writeValue(canBeBooked);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusSeat> CREATOR = new Creator<BusSeat>() {
        @Override
        public BusSeat createFromParcel(Parcel in) {
            return new BusSeat(in);
        }

        @Override
        public BusSeat[] newArray(int size) {
            return new BusSeat[size];
        }
    };
}
