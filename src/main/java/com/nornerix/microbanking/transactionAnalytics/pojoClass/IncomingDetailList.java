/*
 * Gson fills title and amount from the analytics answer, and the Parcelable members let the object
 * travel between screens. writeToParcel and the Parcel constructor form a pair: first title, then
 * a flag byte for amount, then the double only when the flag is 1. Android uses CREATOR to rebuild
 * instances, and arrays of them through newArray, so changing one side of the pair means changing
 * the other in the same order.
 */
package com.nornerix.microbanking.transactionAnalytics.pojoClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One incoming category of the analytics: its title and the amount it adds up to. Parcelable
 * because it travels inside TransactionAnalyticsDetails.
 */
public class IncomingDetailList implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * amount is a boxed Double, so a missing "amount" stays null rather than becoming 0.0. The
     * flag byte in the parcel exists to carry that null across.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public IncomingDetailList() {
    }

    /**
     * title, then a presence byte for amount (0 means null) followed by the double. The order
     * must match writeToParcel.
     */
    protected IncomingDetailList(Parcel in) {
        title = in.readString();
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
    }

    public static final Creator<IncomingDetailList> CREATOR = new Creator<IncomingDetailList>() {
        @Override
        public IncomingDetailList createFromParcel(Parcel in) {
            return new IncomingDetailList(in);
        }

        @Override
        public IncomingDetailList[] newArray(int size) {
            return new IncomingDetailList[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Example: amount 250.5 writes the title, byte 1, then 250.5. A null amount writes only
        // the title and byte 0, so the reader must not read a double after a 0 flag.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
    }
}
