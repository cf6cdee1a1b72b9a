/*
 * Holds the payment-details answer for a scanned code as Gson reads it: a status, a message and a
 * nested QPayDetails. It is Parcelable, and writeToParcel and the Parcel constructor handle
 * status, message and details in that order. The nested details go through QPayDetails' own
 * Parcelable code, so that class's field order also affects this one.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the payment details of a scanned QR code: status "success" with the details, or
 * "failure" with a message.
 */
public class QPayResponse implements Parcelable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("details")
    @Expose
    private QPayDetails details;

    protected QPayResponse(Parcel in) {
        status = in.readString();
        message = in.readString();
        // readParcelable uses QPayDetails' class loader to find its CREATOR. Details written as
        // null by writeParcelable read back as null.
        details = in.readParcelable(QPayDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        // The flags are passed on unchanged to the nested write.
        dest.writeParcelable(details, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QPayResponse> CREATOR = new Creator<QPayResponse>() {
        @Override
        public QPayResponse createFromParcel(Parcel in) {
            return new QPayResponse(in);
        }

        @Override
        public QPayResponse[] newArray(int size) {
            return new QPayResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QPayDetails getDetails() {
        return details;
    }
}
