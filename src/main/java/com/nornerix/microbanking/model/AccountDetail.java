/*
 * Holds one customer account in a form shared by three mechanisms: Gson fills the fields from the
 * JSON keys named in @SerializedName, greenDAO maps them to ACCOUNT_DETAIL columns through
 * AccountDetailDao, and Parcelable lets an instance travel inside a Bundle or Intent.
 * AccountDetailDao builds instances from rows with the all-field constructor, while the
 * no-argument constructor serves Gson and new instances. The parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.nornerix.microbanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An account of the customer as stored at login (accountMode "loan" for loan accounts, primary "true" or "false").
 */
@Entity
public class AccountDetail implements Parcelable {

    /**
     * A nullable Long, so an unsaved entity carries no key; on insert the database assigns one,
     * and the DAO writes it back through setId.
     */
    @Id(autoincrement = true)
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("mainCode")
    @Expose
    private String mainCode;

    @SerializedName("customer")
    @Expose
    private String customer;

    @SerializedName("accountMode")
    @Expose
    private String accountMode;

    @SerializedName("branchCode")
    @Expose
    private String branchCode;

    /**
     * Stored as text in the PRIMARY column, not as a boolean, so callers compare strings.
     */
    @SerializedName("primary")
    @Expose
    private String primary;

    public AccountDetail() {
    }

    public AccountDetail(Long id, String accountNumber, String mainCode, String customer, String accountMode, String branchCode, String primary) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.mainCode = mainCode;
        this.customer = customer;
        this.accountMode = accountMode;
        this.branchCode = branchCode;
        this.primary = primary;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getAccountMode() {
        return accountMode;
    }

    public void setAccountMode(String accountMode) {
        this.accountMode = accountMode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field in
     * only one of the two shifts every later value into the wrong field. The id is read with
     * readValue because it may be null, which readLong cannot express.
     */
    protected AccountDetail(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        accountNumber = in.readString();
        mainCode = in.readString();
        customer = in.readString();
        accountMode = in.readString();
        branchCode = in.readString();
        primary = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null id comes back as null rather than
        // 0.
        dest.writeValue(id);
        dest.writeString(accountNumber);
        dest.writeString(mainCode);
        dest.writeString(customer);
        dest.writeString(accountMode);
        dest.writeString(branchCode);
        dest.writeString(primary);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this static field; the system calls it to rebuild single instances and
     * arrays from a Parcel.
     */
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
}
