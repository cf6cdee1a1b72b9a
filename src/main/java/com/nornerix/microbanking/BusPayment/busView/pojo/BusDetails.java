/*
 * Holds one bus as Gson parses it from the server's JSON, matched by the SerializedName keys, and
 * lets it travel between screens as a Parcelable. Every value, the fare included, is a String and
 * is passed through unchanged.
 */
package com.nornerix.microbanking.BusPayment.busView.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bus running on the travel date: operator, route, departure, fare and its seat grid.
 */
public class BusDetails implements Parcelable {

    /**
     * SerializedName ties the field to its JSON key; Expose matters only when Gson is built to
     * skip fields without it.
     */
    @SerializedName("busName")
    @Expose
    private String busName;

    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("to")
    @Expose
    private String to;

    @SerializedName("departureTime")
    @Expose
    private String departureTime;

    @SerializedName("fare")
    @Expose
    private String fare;

    @SerializedName("seats")
    @Expose
    private List<BusSeat> seats;

    public String getBusName() {
        return busName;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getFare() {
        return fare;
    }

    /**
     * Returns the stored list itself, so setting isSelected on its seats changes this BusDetails
     * too.
     */
    public List<BusSeat> getSeats() {
        return seats;
    }

    /**
     * Must mirror writeToParcel field for field: five strings, then the seat list rebuilt through
     * BusSeat.CREATOR. A null list written by writeTypedList comes back null, not empty.
     */
    protected BusDetails(Parcel in) {
        busName = in.readString();
        from = in.readString();
        to = in.readString();
        departureTime = in.readString();
        fare = in.readString();
        seats = in.createTypedArrayList(BusSeat.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busName);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(departureTime);
        dest.writeString(fare);
        dest.writeTypedList(seats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusDetails> CREATOR = new Creator<BusDetails>() {
        @Override
        public BusDetails createFromParcel(Parcel in) {
            return new BusDetails(in);
        }

        @Override
        public BusDetails[] newArray(int size) {
            return new BusDetails[size];
        }
    };
}
