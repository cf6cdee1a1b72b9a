/*
 * Holds the customer's profile as Gson reads it from the customer-details answer, and is a
 * Parcelable for passing between screens. AccountDetailsPresenterImpl also writes it to the
 * preferences as JSON. The Parcel constructor reads the fields in the order writeToParcel writes
 * them, ending with the account list.
 */
package com.nornerix.microbanking.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The customer's details as the server gives them at login; kept as JSON in the preferences.
 */
public class Details implements Parcelable {

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("addressOne")
    @Expose
    private String addressOne;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * Declared as an ArrayList rather than a List because the Parcel constructor builds an
     * ArrayList.
     */
    @SerializedName("accountDetail")
    @Expose
    private ArrayList<AccountDetail> accountDetail;

    public Details() {
    }

    protected Details(Parcel in) {
        fullName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        mobileNumber = in.readString();
        addressOne = in.readString();
        email = in.readString();
        imageUrl = in.readString();
        // createTypedArrayList rebuilds each account with AccountDetail.CREATOR and returns null
        // when a null list was written, so a null list survives the round trip.
        accountDetail = in.createTypedArrayList(AccountDetail.CREATOR);
    }

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public String getEmail() {
        return email;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<AccountDetail> getAccountDetail() {
        return accountDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(mobileNumber);
        dest.writeString(addressOne);
        dest.writeString(email);
        dest.writeString(imageUrl);
        // Written last to match the read order. Each account is written without its class name,
        // which is why the reader needs the CREATOR.
        dest.writeTypedList(accountDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };
}
