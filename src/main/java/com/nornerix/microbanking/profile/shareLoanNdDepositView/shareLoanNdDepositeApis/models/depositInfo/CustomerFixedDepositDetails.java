/*
 * Holds one fixed-deposit record as eleven String fields that Gson fills from JSON keys of the
 * same names, and lets the record be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must always change together. The
 * getters and setters give plain access with no checks or conversion.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerFixedDepositDetails implements Parcelable{


    @SerializedName("profileId")
    @Expose
    private String profileId;
    @SerializedName("creationDateNP")
    @Expose
    private String creationDateNP;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("instFrequency")
    @Expose
    private String instFrequency;
    @SerializedName("maturityDateNP")
    @Expose
    private String maturityDateNP;
    @SerializedName("interestRate")
    @Expose
    private String interestRate;
    @SerializedName("interestInTransit")
    @Expose
    private String interestInTransit;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("branchId")
    @Expose
    private String branchId;


    /**
     * Rebuilds a record from a Parcel by reading strings by position; a Parcel stores no field
     * names. This order must match writeToParcel exactly, or values land in the wrong fields; for
     * example, swapping balance and interestRate here would show each in the other's place. A null
     * written by writeString comes back as null.
     */
    protected CustomerFixedDepositDetails(Parcel in) {
        profileId = in.readString();
        creationDateNP = in.readString();
        accountNumber = in.readString();
        product = in.readString();
        instFrequency = in.readString();
        maturityDateNP = in.readString();
        interestRate = in.readString();
        interestInTransit = in.readString();
        balance = in.readString();
        productType = in.readString();
        branchId = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field. The framework uses
     * it to rebuild single records and to allocate arrays of them.
     */
    public static final Creator<CustomerFixedDepositDetails> CREATOR = new Creator<CustomerFixedDepositDetails>() {
        @Override
        public CustomerFixedDepositDetails createFromParcel(Parcel in) {
            return new CustomerFixedDepositDetails(in);
        }

        @Override
        public CustomerFixedDepositDetails[] newArray(int size) {
            return new CustomerFixedDepositDetails[size];
        }
    };

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getCreationDateNP() {
        return creationDateNP;
    }

    public void setCreationDateNP(String creationDateNP) {
        this.creationDateNP = creationDateNP;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getInstFrequency() {
        return instFrequency;
    }

    public void setInstFrequency(String instFrequency) {
        this.instFrequency = instFrequency;
    }

    public String getMaturityDateNP() {
        return maturityDateNP;
    }

    public void setMaturityDateNP(String maturityDateNP) {
        this.maturityDateNP = maturityDateNP;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getInterestInTransit() {
        return interestInTransit;
    }

    public void setInterestInTransit(String interestInTransit) {
        this.interestInTransit = interestInTransit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven fields in the same order the Parcel constructor reads them. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileId);
        dest.writeString(creationDateNP);
        dest.writeString(accountNumber);
        dest.writeString(product);
        dest.writeString(instFrequency);
        dest.writeString(maturityDateNP);
        dest.writeString(interestRate);
        dest.writeString(interestInTransit);
        dest.writeString(balance);
        dest.writeString(productType);
        dest.writeString(branchId);
    }
}
