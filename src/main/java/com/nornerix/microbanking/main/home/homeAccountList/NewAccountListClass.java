/*
 * Wraps one AccountDetail so an account card can be passed between screens as a Parcelable.
 * writeToParcel stores the account, and the Parcel constructor reads it back through CREATOR.
 */
package com.nornerix.microbanking.main.home.homeAccountList;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornerix.microbanking.profile.model.AccountDetail;

/**
 * One account card of the home.
 */
public class NewAccountListClass implements Parcelable {

    /**
     * Package-visible, so classes in this package can read it without the getter.
     */
    AccountDetail accountDetail;

    public NewAccountListClass(AccountDetail accountDetail) {
        this.accountDetail = accountDetail;
    }

    protected NewAccountListClass(Parcel in) {
        // AccountDetail's class loader is needed to rebuild that class from the Parcel, matching
        // the writeParcelable call in writeToParcel.
        accountDetail = in.readParcelable(AccountDetail.class.getClassLoader());
    }

    public static final Creator<NewAccountListClass> CREATOR = new Creator<NewAccountListClass>() {
        @Override
        public NewAccountListClass createFromParcel(Parcel in) {
            return new NewAccountListClass(in);
        }

        @Override
        public NewAccountListClass[] newArray(int size) {
            return new NewAccountListClass[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(accountDetail, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AccountDetail getAccountDetail() {
        return accountDetail;
    }
}
