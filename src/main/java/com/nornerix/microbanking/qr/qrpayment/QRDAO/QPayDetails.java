/*
 * Holds the details of a scanned QR code as Gson reads them from JSON and carries them between
 * screens as a Parcelable, so a QPayResponse can nest it. Three Boolean flags tell the kind of
 * payment, next to the receiver's name, account, bank, wallet type and the requested amount.
 * writeToParcel and the Parcel constructor handle the fields in the same order, the flags first,
 * and CREATOR links the two.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a scanned QR code pays: a flag for its kind (a transfer within the bank, to another bank,
 * a wallet load; none for a merchant payment), the receiver and the amount it asks.
 */
public class QPayDetails implements Parcelable {
    /**
     * The flags are Boolean objects rather than primitives, so a key missing from the JSON stays
     * null instead of false. Unboxing a null flag into a boolean throws a NullPointerException.
     */
    @SerializedName("internalFundTransfer")
    @Expose
    private Boolean internalFundTransfer;
    @SerializedName("bankTransfer")
    @Expose
    private Boolean bankTransfer;
    @SerializedName("loadWallet")
    @Expose
    private Boolean loadWallet;
    @SerializedName("walletType")
    @Expose
    private String walletType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    /**
     * The requested amount as a string. QrPayActivity.setUpPayment locks the amount field when
     * this is non-empty and leaves it editable when it is null or empty.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    protected QPayDetails(Parcel in) {
        // readValue with Boolean's class loader restores each flag, null included. It relies on
        // writeToParcel having written the three flags first and in this order.
        internalFundTransfer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bankTransfer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        loadWallet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        walletType = in.readString();
        name = in.readString();
        accountNumber = in.readString();
        bankName = in.readString();
        amount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, which is what lets null, true and false
        // all come back unchanged.
        dest.writeValue(internalFundTransfer);
        dest.writeValue(bankTransfer);
        dest.writeValue(loadWallet);
        dest.writeString(walletType);
        dest.writeString(name);
        dest.writeString(accountNumber);
        dest.writeString(bankName);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by QPayResponse when it reads its nested details back through readParcelable.
     */
    public static final Creator<QPayDetails> CREATOR = new Creator<QPayDetails>() {
        @Override
        public QPayDetails createFromParcel(Parcel in) {
            return new QPayDetails(in);
        }

        @Override
        public QPayDetails[] newArray(int size) {
            return new QPayDetails[size];
        }
    };

    public Boolean getInternalFundTransfer() {
        return internalFundTransfer;
    }

    public Boolean getBankTransfer() {
        return bankTransfer;
    }

    public Boolean getLoadWallet() {
        return loadWallet;
    }

    public String getWalletType() {
        return walletType;
    }

    public String getName() {
        return name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAmount() {
        return amount;
    }
}
