/*
 * A Parcelable carrier that lets one payment's result move between screens. The Parcel constructor
 * and writeToParcel read and write the fields in the same fixed order, and CREATOR rebuilds
 * instances from a Parcel. Callers fill an instance through the setters and read it back through
 * the getters.
 */
package com.nornerix.microbanking.response.pojo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a payment's receipt shows: the message, status, rows (in insertion order) and the
 * transaction, with what saving the payment needs.
 */
public class CommonResponseDetails implements Parcelable {

    private String mCustomerId;
    private String serviceInfoType;
    /**
     * A boxed Long so it can be null; it goes through writeValue and readValue, which keep a null,
     * where writeLong could not.
     */
    private Long associatedId;
    private String serviceTo;
    private String serviceName;
    private String mAmount;
    private String status;
    private String message;
    private String date;
    private String transactionIdentifier;
    private String airlinesPdfUrl;
    /**
     * Starts as Uri.EMPTY and not null, so an instance whose icon was never set still has a value
     * to write.
     */
    private Uri serviceIcon = Uri.EMPTY;
    /**
     * Row label to value. Read back from a parcel it is a LinkedHashMap filled in the written
     * order, so rows keep insertion order only if the map that was written kept one.
     */
    private Map<String, String> detailMap;

    public CommonResponseDetails() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order and with the same types; a
     * new field has to go at the same position in both.
     */
    protected CommonResponseDetails(Parcel in) {
        mCustomerId = in.readString();
        serviceInfoType = in.readString();
        associatedId = (Long) in.readValue(Long.class.getClassLoader());
        serviceTo = in.readString();
        serviceName = in.readString();
        mAmount = in.readString();
        status = in.readString();
        message = in.readString();
        date = in.readString();
        transactionIdentifier = in.readString();
        airlinesPdfUrl = in.readString();
        serviceIcon = in.readParcelable(Uri.class.getClassLoader());
        // The map is created first because readMap fills an existing map instead of returning one.
        detailMap = new LinkedHashMap<>();
        // Keys and values were written as strings, so String's class loader is enough to read
        // them.
        in.readMap(detailMap, String.class.getClassLoader());
    }

    public static final Creator<CommonResponseDetails> CREATOR = new Creator<CommonResponseDetails>() {
        @Override
        public CommonResponseDetails createFromParcel(Parcel in) {
            return new CommonResponseDetails(in);
        }

        @Override
        public CommonResponseDetails[] newArray(int size) {
            return new CommonResponseDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCustomerId);
        dest.writeString(serviceInfoType);
        dest.writeValue(associatedId);
        dest.writeString(serviceTo);
        dest.writeString(serviceName);
        dest.writeString(mAmount);
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(date);
        dest.writeString(transactionIdentifier);
        dest.writeString(airlinesPdfUrl);
        // Uri is itself Parcelable, so the icon is written with its class name and read back with
        // Uri's class loader.
        dest.writeParcelable(serviceIcon, flags);
        // writeMap writes the size and then each key and value; a null map is written as size -1,
        // and readMap then adds nothing, so it reads back as an empty map.
        dest.writeMap(detailMap);
    }

    public String getmCustomerId() {
        return mCustomerId;
    }

    public String getServiceInfoType() {
        return serviceInfoType;
    }

    public Long getAssociatedId() {
        return associatedId;
    }

    public String getServiceTo() {
        return serviceTo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getmAmount() {
        return mAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public String getAirlinesPdfUrl() {
        return airlinesPdfUrl;
    }

    public Uri getServiceIcon() {
        return serviceIcon;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getDetailMap() {
        return detailMap;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setServiceInfoType(String serviceInfoType) {
        this.serviceInfoType = serviceInfoType;
    }

    public void setAssociatedId(Long associatedId) {
        this.associatedId = associatedId;
    }

    public void setServiceIcon(Uri serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show here.
     */
    public void setDetailMap(Map<String, String> detailMap) {
        this.detailMap = detailMap;
    }
}
