/*
 * Carries the travel date and, once the customer picks one, the chosen BusDetails between screens
 * as a Parcelable. The bus stays null until setSelectedBusDetails is called.
 */
package com.nornerix.microbanking.BusPayment.busView.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the customer has chosen so far: the travel date (yyyy-MM-dd) and the bus.
 */
public class BusBookingParams implements Parcelable {

    private String date;
    private BusDetails selectedBusDetails;

    public BusBookingParams(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public BusDetails getSelectedBusDetails() {
        return selectedBusDetails;
    }

    public void setSelectedBusDetails(BusDetails selectedBusDetails) {
        this.selectedBusDetails = selectedBusDetails;
    }

    /**
     * Reads in the exact order writeToParcel writes, date first and then the bus; writeParcelable
     * and readParcelable carry a null bus back as null.
     */
    protected BusBookingParams(Parcel in) {
        date = in.readString();
        selectedBusDetails = in.readParcelable(BusDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeParcelable(selectedBusDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<BusBookingParams> CREATOR = new Creator<BusBookingParams>() {
        @Override
        public BusBookingParams createFromParcel(Parcel in) {
            return new BusBookingParams(in);
        }

        @Override
        public BusBookingParams[] newArray(int size) {
            return new BusBookingParams[size];
        }
    };
}
