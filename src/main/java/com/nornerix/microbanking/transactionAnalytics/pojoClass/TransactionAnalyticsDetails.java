/*
 * Gson-mapped analytics summary: incoming and outgoing totals plus a list of detail entries for
 * each direction. It is Parcelable, so it can be passed between Android components. The totals are
 * nullable Doubles, so each one goes into the parcel behind a presence byte, and the constructor
 * must read the parcel in exactly the order writeToParcel writes it.
 */
package com.nornerix.microbanking.transactionAnalytics.pojoClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionAnalyticsDetails implements Parcelable {
    @SerializedName("incomingTotal")
    @Expose
    private Double incomingTotal;

    @SerializedName("outgoingTotal")
    @Expose
    private Double outgoingTotal;

    /**
     * The JSON key incomingDetails maps to a field with a different name, and likewise
     * outgoingDetails below.
     */
    @SerializedName("incomingDetails")
    @Expose
    private List<IncomingDetailList> incomingDetailsList;

    @SerializedName("outgoingDetails")
    @Expose
    private List<OutgoingDetailList> outgoingDetailLists;

    /**
     * Reads each total as a flag byte and then, only when the flag is non-zero, a double. After
     * the two totals it reads the two typed lists, incoming before outgoing.
     */
    protected TransactionAnalyticsDetails(Parcel in) {
        // A zero flag means the total was null when written, and no double follows it in the
        // parcel.
        if (in.readByte() == 0) {
            incomingTotal = null;
        } else {
            incomingTotal = in.readDouble();
        }
        if (in.readByte() == 0) {
            outgoingTotal = null;
        } else {
            outgoingTotal = in.readDouble();
        }
        // Each list is rebuilt with its element type's CREATOR. A list written as null comes back
        // as null instead of empty.
        incomingDetailsList = in.createTypedArrayList(IncomingDetailList.CREATOR);
        outgoingDetailLists = in.createTypedArrayList(OutgoingDetailList.CREATOR);
    }

    public static final Creator<TransactionAnalyticsDetails> CREATOR = new Creator<TransactionAnalyticsDetails>() {
        @Override
        public TransactionAnalyticsDetails createFromParcel(Parcel in) {
            return new TransactionAnalyticsDetails(in);
        }

        @Override
        public TransactionAnalyticsDetails[] newArray(int size) {
            return new TransactionAnalyticsDetails[size];
        }
    };

    public Double getIncomingTotal() {
        return incomingTotal;
    }

    public void setIncomingTotal(Double incomingTotal) {
        this.incomingTotal = incomingTotal;
    }

    public Double getOutgoingTotal() {
        return outgoingTotal;
    }

    public void setOutgoingTotal(Double outgoingTotal) {
        this.outgoingTotal = outgoingTotal;
    }

    public List<IncomingDetailList> getIncomingDetailsList() {
        return incomingDetailsList;
    }

    public void setIncomingDetailsList(List<IncomingDetailList> incomingDetailsList) {
        this.incomingDetailsList = incomingDetailsList;
    }

    public List<OutgoingDetailList> getOutgoingDetailLists() {
        return outgoingDetailLists;
    }

    public void setOutgoingDetailLists(List<OutgoingDetailList> outgoingDetailLists) {
        this.outgoingDetailLists = outgoingDetailLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an incomingTotal of null and an outgoingTotal of 250.0 are written as byte 0,
        // then byte 1 followed by 250.0, which the constructor reads back as null and 250.0.
        if (incomingTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(incomingTotal);
        }
        if (outgoingTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(outgoingTotal);
        }
        // The lists are written after both totals and in the same order the constructor reads
        // them, so the two sides stay aligned.
        dest.writeTypedList(incomingDetailsList);
        dest.writeTypedList(outgoingDetailLists);
    }
}
