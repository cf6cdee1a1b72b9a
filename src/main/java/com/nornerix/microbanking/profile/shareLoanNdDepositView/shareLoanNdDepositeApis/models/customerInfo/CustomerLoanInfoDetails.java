/*
 * Holds one customer loan as Gson reads it from the server's JSON, one string field per key, and
 * carries it between Android components as a Parcelable. Gson fills the fields by reflection and
 * the getters only read them, since nothing here sets them afterwards. writeToParcel writes the
 * twelve strings in a fixed order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must change together.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A loan of the customer with its dues; the amounts are the strings the server sent.
 */
public class CustomerLoanInfoDetails implements Parcelable {

    /**
     * Each annotation names the JSON key Gson maps onto the field. Every value, amounts and dates
     * included, stays the raw string sent, so any arithmetic or date handling needs parsing by the
     * caller.
     */
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("issuedOn")
    @Expose
    private String issuedOn;
    @SerializedName("maturesOn")
    @Expose
    private String maturesOn;
    @SerializedName("interestRate")
    @Expose
    private String interestRate;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("disbursedAmount")
    @Expose
    private String disbursedAmount;
    @SerializedName("dueInstallment")
    @Expose
    private String dueInstallment;
    @SerializedName("dueInterest")
    @Expose
    private String dueInterest;
    @SerializedName("dueFine")
    @Expose
    private String dueFine;
    @SerializedName("discount")
    @Expose
    private String discount;

    /**
     * Reads the values in exactly the order writeToParcel wrote them, because Parcel strings carry
     * no names. Moving or adding a line on one side only shifts every later value into the wrong
     * field; with balance and disbursedAmount swapped, each would come back holding the other's
     * value.
     */
    protected CustomerLoanInfoDetails(Parcel in) {
        accountNumber = in.readString();
        branchId = in.readString();
        product = in.readString();
        issuedOn = in.readString();
        maturesOn = in.readString();
        interestRate = in.readString();
        balance = in.readString();
        disbursedAmount = in.readString();
        dueInstallment = in.readString();
        dueInterest = in.readString();
        dueFine = in.readString();
        discount = in.readString();
    }

    /**
     * Android finds this public static field by its name CREATOR to rebuild the object from a
     * Parcel and to allocate typed arrays of it.
     */
    public static final Creator<CustomerLoanInfoDetails> CREATOR = new Creator<CustomerLoanInfoDetails>() {
        @Override
        public CustomerLoanInfoDetails createFromParcel(Parcel in) {
            return new CustomerLoanInfoDetails(in);
        }

        @Override
        public CustomerLoanInfoDetails[] newArray(int size) {
            return new CustomerLoanInfoDetails[size];
        }
    };

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getProduct() {
        return product;
    }

    public String getIssuedOn() {
        return issuedOn;
    }

    public String getMaturesOn() {
        return maturesOn;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getBalance() {
        return balance;
    }

    public String getDisbursedAmount() {
        return disbursedAmount;
    }

    public String getDueInstallment() {
        return dueInstallment;
    }

    public String getDueInterest() {
        return dueInterest;
    }

    public String getDueFine() {
        return dueFine;
    }

    public String getDiscount() {
        return discount;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, and readString gives that null back, so a key missing
        // from the JSON survives the round trip as null.
        dest.writeString(accountNumber);
        dest.writeString(branchId);
        dest.writeString(product);
        dest.writeString(issuedOn);
        dest.writeString(maturesOn);
        dest.writeString(interestRate);
        dest.writeString(balance);
        dest.writeString(disbursedAmount);
        dest.writeString(dueInstallment);
        dest.writeString(dueInterest);
        dest.writeString(dueFine);
        dest.writeString(discount);
    }
}
