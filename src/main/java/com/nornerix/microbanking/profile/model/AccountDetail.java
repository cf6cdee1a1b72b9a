/*
 * Carries one account, filled by Gson from the customer's details and passed between Android
 * components as a Parcelable. A Parcel has no field names, so the Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them. A new field must be added at the same
 * place in both methods. CREATOR is how Android rebuilds instances, including inside the typed
 * list in Details.
 */
package com.nornerix.microbanking.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An account in the customer's details (primary holds "true" or "false").
 */
public class AccountDetail implements Parcelable {

    /**
     * Boxed so that a missing id stays null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("mainCode")
    @Expose
    private String mainCode;

    @SerializedName("accountType")
    @Expose
    private String accountType;

    @SerializedName("accountMode")
    @Expose
    private String accountMode;

    @SerializedName("clientCode")
    @Expose
    private String clientCode;

    @SerializedName("accruedInterest")
    @Expose
    private String accruedInterest;

    @SerializedName("interestRate")
    @Expose
    private String interestRate;

    /**
     * Balances and rates stay as the server's strings, so any arithmetic or formatting is left to
     * the caller.
     */
    @SerializedName("actualBalance")
    @Expose
    private String actualBalance;

    @SerializedName("availableBalance")
    @Expose
    private String availableBalance;

    @SerializedName("branchCode")
    @Expose
    private String branchCode;

    @SerializedName("accountHolderName")
    @Expose
    private String accountHolderName;

    /**
     * ShareInfoFragment compares this with equalsIgnoreCase("true"), so "TRUE" also marks the
     * primary account.
     */
    @SerializedName("primary")
    @Expose
    private String primary;

    public AccountDetail() {
    }

    protected AccountDetail(Parcel in) {
        // readValue pairs with writeValue, which records a null as well as a Long; a plain
        // readLong could not carry the null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        accountNumber = in.readString();
        mainCode = in.readString();
        accountType = in.readString();
        accountMode = in.readString();
        clientCode = in.readString();
        accruedInterest = in.readString();
        interestRate = in.readString();
        actualBalance = in.readString();
        availableBalance = in.readString();
        branchCode = in.readString();
        accountHolderName = in.readString();
        primary = in.readString();
    }

    public Long getId() {
        return id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMainCode() {
        return mainCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountMode() {
        return accountMode;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getAccruedInterest() {
        return accruedInterest;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getPrimary() {
        return primary;
    }

    /**
     * The order here is the contract with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(accountNumber);
        dest.writeString(mainCode);
        dest.writeString(accountType);
        dest.writeString(accountMode);
        dest.writeString(clientCode);
        dest.writeString(accruedInterest);
        dest.writeString(interestRate);
        dest.writeString(actualBalance);
        dest.writeString(availableBalance);
        dest.writeString(branchCode);
        dest.writeString(accountHolderName);
        dest.writeString(primary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountDetail> CREATOR = new Creator<AccountDetail>() {
        @Override
        public AccountDetail createFromParcel(Parcel in) {
            return new AccountDetail(in);
        }

        @Override
        public AccountDetail[] newArray(int size) {
            return new AccountDetail[size];
        }
    };

    /**
     * The only setter; every other field changes only through Gson or a Parcel.
     */
    public void setPrimary(String primary) {
        this.primary = primary;
    }
}
